/*
 * Runs ObserveSettingsLauncher for the fragment each time the fragment's lifecycle reaches
 * RESUMED.
 */
package app.notification2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import io.ixteto.ui.fragments.setting.notification.NotificationSettingFragment
import kotlinx.coroutines.CoroutineScope

class ResumedLifecycleBlock(
    private val fragment: NotificationSettingFragment
) {
    suspend fun collect() {
        // This suspends until the lifecycle is destroyed, restarting the block each time RESUMED
        // is reached and cancelling it when the state drops below that.
        fragment.repeatOnLifecycle(Lifecycle.State.RESUMED, ObserveSettingsLauncher(fragment, null) as suspend CoroutineScope.() -> Unit)
    }
}
