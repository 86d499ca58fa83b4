/*
 * Sets the view model's loading flag and maps at most the first 30 history keywords into preview
 * items. It emits them, then emits a single see-more record with both flags set to true.
 */
package app.search.browser

import search.browser.adapters.SeeMoreItem as SearchBrowserRecord
import historymapping.HistoryItemMapper
import kotlinx.coroutines.CoroutineScope

class KeywordBatchEmitter(private val viewModel: SearchViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.isLoading = true
        val batch = HistoryItemMapper.map(viewModel.historyKeywords.take(30))
        viewModel.historyPreviewState.emit(batch)
        viewModel.emptyHistoryState.emit(listOf(SearchBrowserRecord(true, true)))
    }
}
