/*
 * Runs block on the main dispatcher through CollectBlock, suspending the caller until it finishes.
 */
package app.view.effects

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun  CoroutineScope.WithMainContextBlock(block: suspend CoroutineScope.() -> Unit) {
    withContext(Dispatchers.Main) {
        CollectBlock(block)
    }
}
