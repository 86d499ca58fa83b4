/*
 * Runs block on the IO dispatcher through LaunchCollector, suspending the caller until it
 * finishes.
 */
package app.view.effects

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun  CoroutineScope.WithContextBlock(block: suspend CoroutineScope.() -> Unit) {
    withContext(Dispatchers.IO) {
        LaunchCollector(block)
    }
}
