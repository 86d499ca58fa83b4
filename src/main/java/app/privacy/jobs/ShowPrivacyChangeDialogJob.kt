/*
 * Reacts to a privacy error event with one of two outputs. If the view model reports the account
 * as not private, it shows a fixed explanatory dialog; otherwise it shows an error snackbar built
 * from the event. Both branches need an attached fragment, because they call the fragment's
 * require methods.
 */
package app.privacy.jobs

import app.dialog.PositivePalette
import app.errors.AppError
import app.ui.dialog.DialogHelper
import app.util2.CoroutineLauncher
import io.ixteto.th.R
import io.ixteto.ui.fragments.setting.privacy.PrivacySettingFragment

class ShowPrivacyChangeDialogJob(fragment: PrivacySettingFragment) {

    val fragment: PrivacySettingFragment = fragment

    suspend operator fun invoke(action: AppError) {
        when (action) {
            else -> {
                // In this branch the received AppError is not displayed; the dialog text comes
                // only from string resources and has a single OK button.
                if (!fragment.viewModel.isPrivate()) {
                    DialogHelper.showDialog(
                            fragment.requireContext(),
                            fragment.getString(R.string.celeb_account_cant_change_private_title),
                            fragment.getString(R.string.celeb_account_cant_change_private_content),
                            PositivePalette,
                            positiveText = R.string.ok,
                    ).show()
                } else {
                    // The snackbar is anchored to the fragment's rootView and carries the received
                    // AppError.
                    CoroutineLauncher.showErrorSnackBar(fragment.requireActivity(), fragment.rootView, action)
                }
            }
        }
    }
}
