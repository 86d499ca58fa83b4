package io.ixteto.ui.fragments.setting.account.delete.tabs

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.deleteaccount.SettingsViewModel
import app.ui.actions.MoveNextAction
import io.ixteto.th.R
import org.koin.androidx.viewmodel.ext.android.viewModel

/** The delete-account pager's first page (its conditions): "next" goes on to choosing the profile. */
class DeleteReasonFragment : Fragment(R.layout.fragment_setting_delete_profile) {
    /** The delete screen's view model (the page's parent, else the activity holding the pager). */
    private val viewModel: SettingsViewModel by viewModel(ownerProducer = { parentFragment ?: requireActivity() })

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<View>(R.id.btn_next).setOnClickListener { viewModel.sendIntent(MoveNextAction.instance) }
    }

    companion object {
        fun newInstance(): Fragment = DeleteReasonFragment()
    }
}
