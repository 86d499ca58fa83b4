/*
 * Switches to Dispatchers.Main and runs ShowLoadingContinuation there; ControllerEffectCollector
 * launches it in the fragment's lifecycleScope when the search field gains focus.
 */
package app.dispatch

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ShowLoadingLauncher(
    val fragment: MusicBottomSheetFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val continuation = ShowLoadingContinuation(fragment)
        withContext(Dispatchers.Main, continuation)
    }
}
