/*
 * Starts a search for each changed, non-blank debounced query and remembers it as the current
 * query.
 */
package app.search.browser3

import app.search.action.StartSearch
import app.search.browser.SearchViewModel
import kotlinx.coroutines.flow.collectLatest

suspend fun SearchBrowserFragment.collectResultsJob() {
    (eventDispatcher as SearchViewModel).debouncedQuery.collectLatest { newQuery: String ->
        if (currentQuery != newQuery) {
            if (newQuery.isNotBlank()) {
                viewModel.sendAction(StartSearch(newQuery))
            }

            // Stored even when blank, so clearing the text stops saveHistoryItem from saving.
            currentQuery = newQuery
        }
    }
}
