/*
 * Suspending block that hands flow to a ProfileFlowCollector for host, starting the collector
 * again each time host is resumed.
 */
package app.actions

import androidx.lifecycle.Lifecycle
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import androidx.lifecycle.repeatOnLifecycle

class LifecycleCoroutine(
    val host: AuthHost,
    continuation: Continuation<Any?>?,
    val flow: Flow<*>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // repeatOnLifecycle cancels the collector when host leaves RESUMED, and it suspends until
        // host is destroyed.
        host.repeatOnLifecycle(Lifecycle.State.RESUMED, ProfileFlowCollector(host, null, flow) as suspend CoroutineScope.() -> Unit)
    }
}
