/*
 * Runs CollectResults each time the fragment's lifecycle reaches RESUMED and cancels it when the
 * lifecycle drops below that state.
 */
package ui.mccsearch

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class CollectWhenResumed(
    private val fragment: ChooseMccFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        fragment.apply {
            repeatOnLifecycle(Lifecycle.State.RESUMED) { launch(block = CollectResults(this@apply)) }
        }
    }

}
