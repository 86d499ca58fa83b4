package app.notification2

import io.ixteto.ui.fragments.setting.notification.NotificationSettingFragment
import t4.collectWith

class SettingsFlowCollector(
    private val fragment: NotificationSettingFragment
) {
    /**
     * Suspends for as long as loadHistory keeps emitting, so callers should launch this in its own
     * coroutine.
     */
    suspend fun collect() {
        fragment.viewModel.loadHistory.collectWith(SettingsFlowHandler(fragment))
    }
}
