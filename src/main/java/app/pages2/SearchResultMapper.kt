/*
 * Turns a list of search results into list items and hands them all to the view model in one
 * submitItems call, keeping the results' order.
 */
package app.pages2

import io.ixteto.core.data.model.SearchResult
import kotlinx.coroutines.CoroutineScope
import app.search3.HashTagItem
import app.search3.ProfileItem

class SearchResultMapper(private val viewModel: SearchViewModel,private val searchResults: List<SearchResult>): suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.submitItems(searchResults.mapIndexed { index, result ->
            if (result.profile.id != 0) {
                ProfileItem(
                    index.toString(),
                    result.profile
                )
            } else {
                HashTagItem(
                    index.toString(),
                    result.hashtag
                )
            }
        })
    }

}
