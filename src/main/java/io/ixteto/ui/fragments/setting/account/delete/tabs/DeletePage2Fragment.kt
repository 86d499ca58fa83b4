package io.ixteto.ui.fragments.setting.account.delete.tabs

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import app.deleteaccount.SettingsViewModel
import app.profile.delete.DeleteAccountViewModel
import app.ui.actions.DeleteProfileAction
import app.ui.actions.GoToMainAction
import app.util2.CoroutineLauncher
import io.ixteto.th.R
import kotlinx.coroutines.launch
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
        val title = view.findViewById<TextView>(R.id.text_title)
        // The pager makes this page before the profile page chooses one: the title follows the choice.
        viewLifecycleOwner.lifecycleScope.launch { viewModel.profileState.collect { title.text = it?.nickname.orEmpty() } }
        view.findViewById<View>(R.id.btn_delete).setOnClickListener { button ->
            button.isEnabled = false
            arguments = bundleOf("profileId" to viewModel.profileState.value?.id)
            deleteViewModel.start()
            deleteViewModel.sendIntent(DeleteProfileAction.instance)
            // The deletion's end (DeleteResultHandler's GoToMainAction) starts the app again on its main screen.
            viewLifecycleOwner.lifecycleScope.launch { deleteViewModel.effectFlow.collect { if (it is GoToMainAction) CoroutineLauncher.openMainActivity(requireContext()) } }
            // A failed deletion (the view model's errors) lets the button be tapped again.
            viewLifecycleOwner.lifecycleScope.launch { deleteViewModel.errors.collect { button.isEnabled = true } }
        }
    }

    companion object {
        fun newInstance(): Fragment = DeletePage2Fragment()
    }
}
