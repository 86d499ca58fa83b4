package io.ixteto.ui.fragments.setting.account.delete.tabs

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.deleteaccount.SettingsViewModel
import io.ixteto.th.R
import io.ixteto.ui.fragments.setting.account.delete.SettingIntent
import org.koin.androidx.viewmodel.ext.android.viewModel

/** The delete-account pager's last page: the chosen profile, and the button that deletes the account. */
class DeletePage2Fragment : Fragment(R.layout.fragment_setting_delete_profile_result) {
    private val viewModel: SettingsViewModel by viewModel(ownerProducer = { parentFragment ?: requireActivity() })

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<TextView>(R.id.text_title).text = viewModel.profileState.value?.nickname.orEmpty()
        view.findViewById<View>(R.id.btn_delete).setOnClickListener { viewModel.sendIntent(SettingIntent.DeleteAccount) }
    }

    companion object {
        fun newInstance(): Fragment = DeletePage2Fragment()
    }
}
