/*
 * Handles the FAQ screen's dialog and navigation callbacks, with kind choosing the action. Kinds 0
 * and 1 ignore the argument. Kind 2 and any higher kind treat it as the clicked DialogInterface
 * and pass it to onDialogClick.
 */
package app.creator

import android.content.DialogInterface
import android.content.Intent
import com.bumptech.glide.NavigationHelpers
import io.ixteto.ui.fragments.setting.help.faq.FaqFragment
import io.ixteto.ui.v2.settings.privacy.SettingPrivacyActivity
import app.view.effects.IntentDefaults
import app.creator.action.DialogConfirmed
import app.viewmodel.dispatch

class FaqDialogLambda(
    val fragment: FaqFragment,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> NavigationHelpers.openQna(fragment)
            1 -> fragment.requireActivity().finish()
            // A p1 that is not a DialogInterface throws ClassCastException here.
            2 -> onDialogClick(p1 as DialogInterface)
            else -> onDialogClick(p1 as DialogInterface)
        }
        return Unit
    }

    fun onDialogClick(di: DialogInterface) {
        when (kind) {
            // Kind 2 confirms the dialog through the view model. Any other kind that reaches here
            // opens the privacy settings screen.
            2 -> fragment.viewModel.dispatch(DialogConfirmed)

            else -> fragment.apply {
                val extras = IntentDefaults.extras
                val options = IntentDefaults.options
                // A request code of -1 makes startActivityForResult act like startActivity, so no
                // result comes back to the fragment.
                startActivityForResult(
                    Intent(
                        requireContext(),
                        SettingPrivacyActivity::class.java
                    ).apply {
                        options(this)
                        extras(this)
                    },
                    -1,
                    null
                )
            }
        }
    }
}
