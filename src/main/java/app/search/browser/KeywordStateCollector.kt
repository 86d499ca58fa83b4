package app.search.browser

import io.ixteto.core.data.model.SearchHistoryItem
import kotlinx.coroutines.flow.FlowCollector

/** Hands each loaded search history to the view model's history flow. */
class KeywordStateCollector(private val viewModel: SearchViewModel) : FlowCollector<List<SearchHistoryItem>> {
    override suspend fun emit(value: List<SearchHistoryItem>) {
        viewModel.historyKeywordsFlow.emit(value)
    }
}
