/*
 * Shows the cached signed-in profile's nickname on this pager page. Its button hands that profile
 * to the SettingsViewModel that the pager's pages share, as a SelectProfile intent.
 */
package io.ixteto.ui.fragments.setting.account.delete.tabs

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.deleteaccount.SettingsViewModel
import app.ui.actions.SelectProfile
import io.ixteto.th.R
import org.koin.androidx.viewmodel.ext.android.viewModel

/** The delete-account pager's profile page: the signed-in profile is shown, and its button chooses it. */
class DeletePage1Fragment : Fragment(R.layout.fragment_setting_delete_select) {
    /**
     * The owner is the parent fragment when there is one, else the activity, so this page and the
     * pager's other pages resolve the same SettingsViewModel instance.
     */
    private val viewModel: SettingsViewModel by viewModel(ownerProducer = { parentFragment ?: requireActivity() })

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The profile is read once, when the view is made; a null profile shows an empty title,
        // and a tap then sends SelectProfile(null).
        val profile = viewModel.authLocalRepo.getCachingMyProfile()
        view.findViewById<TextView>(R.id.text_title).text = profile?.nickname.orEmpty()
        view.findViewById<View>(R.id.binding_2).setOnClickListener { viewModel.sendIntent(SelectProfile(profile)) }
    }

    companion object {
        fun newInstance(): Fragment = DeletePage1Fragment()
    }
}
