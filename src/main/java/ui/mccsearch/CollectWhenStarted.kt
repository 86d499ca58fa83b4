/*
 * Each time the fragment reaches STARTED, runs the list collector and the loading collector side
 * by side, and cancels both when it drops below STARTED.
 */
package ui.mccsearch

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class CollectWhenStarted(
    private val fragment: ChooseMccFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        fragment.apply {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch(block = CollectStateFlow(this@apply))
                launch(block = ObserveLoadingState(this@apply))
            }
        }
    }
}
