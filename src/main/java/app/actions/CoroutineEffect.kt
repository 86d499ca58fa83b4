package app.actions

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * Suspending block that collects flow with a ProfileObserverCollector for host.
 */
class CoroutineEffect(
    val host: AuthHost,
    continuation: Continuation<Any?>?,
    val flow: Flow<*>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        flow.collect { (ProfileObserver(host, null) as suspend (Any?) -> Unit)(it) }
    }
}
