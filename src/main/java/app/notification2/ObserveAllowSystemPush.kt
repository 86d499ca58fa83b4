package app.notification2

import io.ixteto.ui.fragments.setting.notification.NotificationSettingFragment
import kotlinx.coroutines.flow.collectLatest

// Collects the system push state into the binding
suspend fun NotificationSettingFragment.ObserveAllowSystemPush() {
    viewModel.allowSystemPush.collectLatest {
        // Each emission overwrites isPrivateOn. binding!! throws once the view is gone.
        binding!!.isPrivateOn = it
        binding!!.invalidateAll()
    }
}
