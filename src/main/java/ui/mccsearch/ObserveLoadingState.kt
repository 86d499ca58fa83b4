/*
 * Passes each loading state value to ShowLoadingReference, which shows or hides the host
 * activity's loading indicator.
 */
package ui.mccsearch

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

internal class ObserveLoadingState(
    private val fragment: ChooseMccFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        fragment.apply {
            viewModel.loadingState.collectLatest(ShowLoadingReference(this))
        }
    }
}
