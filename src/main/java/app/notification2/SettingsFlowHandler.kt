package app.notification2

import io.ixteto.ui.fragments.setting.notification.NotificationSettingFragment

// Applies a collected push state to the binding
suspend fun NotificationSettingFragment.SettingsFlowHandler(it: Boolean) {
    // binding!! throws if this runs after the binding has been cleared.
    binding!!.isLocationOn = it
    binding!!.invalidateAll()
}
