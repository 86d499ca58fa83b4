package app.notification2

import kotlinx.coroutines.flow.StateFlow

/*
 * The notification settings' switch states under the names their collectors read: the marketing
 * switch's state (SettingsFlowCollector) and the combined all-notifications state
 * (StateFlowCollector).
 */
val NotificationSettingViewModel.loadHistory: StateFlow<Boolean> get() = allowMarketingPush
val NotificationSettingViewModel.auth: StateFlow<Boolean> get() = combinedState

/** The marketing switch's collector in the form SettingsFlowCollector builds it (from the screen). */
fun SettingsFlowHandler(fragment: io.ixteto.ui.fragments.setting.notification.NotificationSettingFragment): suspend (Boolean) -> Unit =
    { fragment.SettingsFlowHandler(it) }
