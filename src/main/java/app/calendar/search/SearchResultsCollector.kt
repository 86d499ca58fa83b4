/*
 * Hands each searchResults value to SearchResultsHandler, cancelling any handling that is still
 * running for an older value.
 */
package app.calendar.search

import kotlinx.coroutines.flow.collectLatest

class SearchResultsCollector(private val fragment: SearchResultFragment) {

    suspend fun run() =
        fragment.playerViewModel
            .searchResults.collectLatest(
                SearchResultsHandler(fragment, null)
            )
}
