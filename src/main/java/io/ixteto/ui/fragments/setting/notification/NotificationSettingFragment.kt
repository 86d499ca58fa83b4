/*
 * Shows the notification settings screen. Once data is ready it gives four switches and the back
 * button listeners that call back into the fragment, and it starts the view model when arguments
 * are set up. While observing flows it launches two lifecycle-bound blocks in the view's scope and
 * passes the view model's events to collectEvents.
 */
package io.ixteto.ui.fragments.setting.notification

import clickaction.ViewClickAction
import app.binding.BaseSwitchSettingsBinding as FragmentSettingNotificationBinding
import app.main.ui.BaseBindingFragment
import fragmentext.collectEvents
import fragmentext.viewScope
import io.ixteto.core.data.model.ScreenName
import io.ixteto.th.R
import kotlinx.coroutines.launch
import app.notification2.ResumedLifecycleBlock as NotificationEventBlock
import app.notification2.NotificationSettingViewModel
import app.notification2.NotificationSwitchListener
import app.notification2.StartedLifecycleBlock
import org.koin.androidx.viewmodel.ext.android.viewModel

class NotificationSettingFragment :
    BaseBindingFragment<FragmentSettingNotificationBinding>() {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    override val screenName = ScreenName.SETTING_NOTIFICATION

    val viewModel: NotificationSettingViewModel by viewModel()

    override fun getLayoutId() =
        R.layout.fragment_setting_notification

    override fun shouldRetainOnDestroy() =
        false

    override fun onDataReady() {
        // binding is nullable, so this throws if onDataReady runs when no binding is attached.
        val currentBinding = binding!!
        // Each switch gets its own listener instance holding the fragment, and the instances
        // differ only in the number passed, 0 to 3 in the order below.
        currentBinding.notificationSwitch.setOnCheckedChangeListener(NotificationSwitchListener(this, 0))
        currentBinding.darkModeSwitch.setOnCheckedChangeListener(NotificationSwitchListener(this, 1))
        currentBinding.privateSwitch.setOnCheckedChangeListener(NotificationSwitchListener(this, 2))
        currentBinding.locationSwitch.setOnCheckedChangeListener(NotificationSwitchListener(this, 3))
        com.bumptech.glide.ViewHelpers.setOnSingleClickListener(currentBinding.btnBack, 0L, ViewClickAction(this, 3), 3)
    }

    override fun onSetupArguments() {
        viewModel.start()
    }

    override fun observeFlows() {
        super.observeFlows()
        viewScope().launch { StartedLifecycleBlock(this@NotificationSettingFragment).collect() }
        viewScope().launch { NotificationEventBlock(this@NotificationSettingFragment).collect() }
        collectEvents(viewModel.events)
    }
}
