/*
 * Runs block on the receiving scope and suspends until it returns.
 */
package app.view.effects

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.LaunchCollector(
    block: suspend CoroutineScope.() -> Unit
) {
    block()
}
