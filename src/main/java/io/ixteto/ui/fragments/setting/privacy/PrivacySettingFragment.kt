/*
 * Shows the privacy settings screen with one switch and a back button. The view model is started
 * during view model setup, and the switch's state is set from viewModel.isPrivate() whenever a
 * binding is handed over. Observing flows launches two jobs in the view scope, each built with the
 * fragment and a null argument.
 */
package io.ixteto.ui.fragments.setting.privacy

import android.os.Bundle
import clickaction.ViewClickAction
import app.binding.PrivacySettingsBindingBase as FragmentSettingPrivacyBinding
import app.main.ui.BaseBindingFragment
import fragmentext.viewScope
import io.ixteto.core.data.model.ScreenName
import io.ixteto.th.R
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.privacy.jobs.LaunchWhenCreatedJob
import app.privacy.jobs.LaunchWhenResumedJob
import app.privacy.jobs.PrivacyViewModel as PrivacySettingViewModel
import switchlistener.PrivacySwitchListener

class PrivacySettingFragment : BaseBindingFragment<FragmentSettingPrivacyBinding>() {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    override val screenName = ScreenName.SETTING_PRIVACY

    val viewModel: PrivacySettingViewModel by viewModel()

    override fun getLayoutId() =
        R.layout.fragment_setting_privacy

    override fun shouldRetainOnDestroy() =
        false

    override fun setupViewModel(savedInstanceState: Bundle?) {
        super.setupViewModel(savedInstanceState)
        // start runs after the base setup, on every call to setupViewModel.
        viewModel.start()
    }

    override fun shouldHandleBackPress() =
        false

    override fun onDataReady() {
        val currentBinding = binding!!
        currentBinding.toggleSwitch.setOnCheckedChangeListener(PrivacySwitchListener(1, this))
        com.bumptech.glide.ViewHelpers.setOnSingleClickListener(currentBinding.btnBack, 0L, ViewClickAction(this, 4), 3)
    }

    override fun onBindingReady(binding: FragmentSettingPrivacyBinding) {
        // This runs for each binding handed over, so a new view shows the stored value rather than
        // the layout's default.
        binding.setChecked(viewModel.isPrivate())
    }

    override fun observeFlows() {
        super.observeFlows()
        // These two jobs are the only collectors launched here, besides whatever
        // super.observeFlows starts.
        viewScope().launch(block = LaunchWhenCreatedJob(this, null))
        viewScope().launch(block = LaunchWhenResumedJob(this, null))
    }
}
