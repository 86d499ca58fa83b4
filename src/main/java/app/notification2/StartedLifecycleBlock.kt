/*
 * Runs NotificationSettingsObserver for the fragment each time the fragment's lifecycle reaches
 * STARTED.
 */
package app.notification2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import io.ixteto.ui.fragments.setting.notification.NotificationSettingFragment
import kotlinx.coroutines.CoroutineScope

class StartedLifecycleBlock(
    private val fragment: NotificationSettingFragment
) {
    suspend fun collect() {
        // This suspends until the lifecycle is destroyed, restarting the block each time STARTED
        // is reached and cancelling it when the state drops below that.
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED, NotificationSettingsObserver(fragment, null) as suspend CoroutineScope.() -> Unit)
    }
}
