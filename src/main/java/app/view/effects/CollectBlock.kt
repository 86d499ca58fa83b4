/*
 * Runs block at once, with the receiving scope as its receiver.
 */
package app.view.effects

import kotlinx.coroutines.CoroutineScope

suspend inline fun CoroutineScope.CollectBlock(
    block: suspend CoroutineScope.() -> Unit
) = block()
