/*
 * Runs block directly in the receiving scope, with no new coroutine or context switch.
 */
package app.view.effects

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.forwardingSuspendLambda(
    block: suspend CoroutineScope.() -> Unit
) {
    block()
}
