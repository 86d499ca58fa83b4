/*
 * Pushes each filtered country list into the adapter; collectLatest drops an unfinished submit
 * when a newer list arrives.
 */
package ui.mccsearch

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

internal class CollectStateFlow(private val fragment: ChooseMccFragment) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        fragment.apply {
            viewModel.mccStateFlow.collectLatest { filteredMccList ->
                adapter.submitList(filteredMccList)
            }
        }
    }

}
