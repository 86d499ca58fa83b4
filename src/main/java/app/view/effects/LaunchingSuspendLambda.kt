/*
 * Runs block on Dispatchers.Default. The caller is suspended until the block finishes, and any
 * exception it throws is passed on to the caller.
 */
package app.view.effects

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun launchingSuspendLambda(block: suspend CoroutineScope.() -> Unit) {
    withContext(Dispatchers.Default) { block() }
}
