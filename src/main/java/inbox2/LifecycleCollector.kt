/*
 * Runs InboxInitJob each time the listener's lifecycle reaches CREATED, and cancels it when the
 * lifecycle drops below that state.
 */
package inbox2

import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.CoroutineScope
import androidx.lifecycle.repeatOnLifecycle

class `LifecycleCollector`(
    private val state: NotificationListener
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        state.repeatOnLifecycle(Lifecycle.State.CREATED, InboxInitJob(state, null) as suspend CoroutineScope.() -> Unit)
    }
}
