package app.notification2

import io.ixteto.ui.fragments.setting.notification.NotificationSettingFragment
import kotlinx.coroutines.flow.collectLatest

// Collects the combined notification state into the binding
suspend fun NotificationSettingFragment.ObserveSystemPushState() {
    // Suspends while the flow is collected. binding!! throws if the view is gone.
    viewModel.combinedState.collectLatest {
        binding!!.isNotificationsOn = it
    }
}
