/*
 * Collects the view model's effects and closes the sheet on the first OnMccItemClicked; other
 * effects are ignored.
 */
package ui.mccsearch

import search.event.OnMccItemClicked

import kotlinx.coroutines.CoroutineScope

internal class CollectResults(
    private val fragment: ChooseMccFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        fragment.apply {
            viewModel.effects.collect { effect ->
                if (effect is OnMccItemClicked) {
                    dismiss()
                }
            }
        }
    }
}
