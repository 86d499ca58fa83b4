package app.notification2

import androidx.lifecycle.Lifecycle
import gc.repeatOnState
import io.ixteto.ui.fragments.setting.notification.NotificationSettingFragment

class StartedLifecycleBlock(
    private val fragment: NotificationSettingFragment
) {
    /**
     * Collection is tied to the STARTED state: it stops when the fragment drops below STARTED and
     * restarts on return.
     */
    suspend fun collect() {
        fragment.repeatOnState(Lifecycle.State.STARTED, NotificationSettingsObserver(fragment))
    }
}
