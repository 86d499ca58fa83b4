/*
 * Clears the search browser by emitting an empty list to the history preview state, then to the
 * empty-history state.
 */
package app.search.browser

import kotlinx.coroutines.CoroutineScope

class EmptyStateEmitter(private val viewModel: SearchViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.historyPreviewState.emit(emptyList<Any>())
        viewModel.emptyHistoryState.emit(emptyList<Any>())
    }
}
