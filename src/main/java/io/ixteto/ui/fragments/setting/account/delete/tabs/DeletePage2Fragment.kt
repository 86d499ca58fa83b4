package io.ixteto.ui.fragments.setting.account.delete.tabs

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.core.os.bundleOf
import app.deleteaccount.SettingsViewModel
import app.profile.delete.DeleteAccountViewModel
import app.ui.actions.DeleteProfileAction
import io.ixteto.th.R
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The delete-account pager's last page (the result screen): the chosen profile, and the button that deletes it
 * through the deletion's own view model (DeleteAccountViewModel, which reads the profile id from its saved state).
 */
class DeletePage2Fragment : Fragment(R.layout.fragment_setting_delete_profile_result) {
    private val viewModel: SettingsViewModel by viewModel(ownerProducer = { parentFragment ?: requireActivity() })

    /** Its saved state is the page's arguments: the chosen profile's id, put there when the button is tapped. */
    private val deleteViewModel: DeleteAccountViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<TextView>(R.id.text_title).text = viewModel.profileState.value?.nickname.orEmpty()
        view.findViewById<View>(R.id.btn_delete).setOnClickListener {
            arguments = bundleOf("profileId" to viewModel.profileState.value?.id)
            deleteViewModel.start()
            deleteViewModel.sendIntent(DeleteProfileAction.instance)
        }
    }

    companion object {
        fun newInstance(): Fragment = DeletePage2Fragment()
    }
}
