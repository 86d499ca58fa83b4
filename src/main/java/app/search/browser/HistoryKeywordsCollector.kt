/*
 * Collects the view model's history keyword lists and passes each one to
 * MappingHistoryKeywordsRef; collectLatest cancels handling of a list once a newer list arrives.
 */
package app.search.browser

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class HistoryKeywordsCollector(private val viewModel: SearchViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        viewModel.historyKeywordsFlow.collectLatest(MappingHistoryKeywordsRef(viewModel))
}
