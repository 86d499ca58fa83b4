/*
 * Passes each searched keyword to KeywordSearchUpdater, which shows a shimmer in resumed pager
 * fragments that are not already on that query; a newer keyword cancels an update still running.
 */
package app.search.browser

import io.ixteto.ui.v2.search.browser.SearchBrowserActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class ObserveRecentCollector(private val activity: SearchBrowserActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        activity.viewModel.searchedKeywords.collectLatest(KeywordSearchUpdater(activity))
}
