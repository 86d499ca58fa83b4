package app.notification2

import io.ixteto.ui.fragments.setting.notification.NotificationSettingFragment
import kotlinx.coroutines.flow.collectLatest

// Collects the message push state into the binding
suspend fun NotificationSettingFragment.ObserveCanReceiveMessage() {
    viewModel.canReceiveMessage.collectLatest {
        // Each emission overwrites isDarkModeOn. binding!! throws once the view is gone.
        binding!!.isDarkModeOn = it
        binding!!.invalidateAll()
    }
}
