/*
 * Coroutine body that only suspends for ten seconds (10000 ms), then returns.
 */
package app.home2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DelayedActionCoroutine : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(10000L)
    }
}
