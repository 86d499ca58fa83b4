package app.search.browser

import io.ixteto.core.data.model.SearchHistoryItem
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Keeps a new search history and shows it: an empty history clears the rows, an expanded one shows
 * its first entries in full ([KeywordBatchEmitter]), otherwise only the first few with "see more".
 */
class MappingHistoryKeywordsJob(
    private val viewModel: SearchViewModel,
    private val keywords: List<SearchHistoryItem>,
    completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.historyKeywords = keywords
        when {
            keywords.isEmpty() -> EmptyStateEmitter(viewModel).invoke(scope)
            viewModel.historyExpanded -> KeywordBatchEmitter(viewModel).invoke(scope)
            else -> viewModel.emitCollapsedHistory()
        }
    }
}
