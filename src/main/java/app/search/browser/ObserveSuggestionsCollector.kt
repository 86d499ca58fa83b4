/*
 * Feeds each empty-history state list to SearchListCollector, cast to a handler of Any?;
 * collectLatest cancels handling of the previous list when a new one arrives.
 */
package app.search.browser

import io.ixteto.ui.v2.search.browser.SearchBrowserActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class ObserveSuggestionsCollector(private val activity: SearchBrowserActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        activity.viewModel.emptyHistoryState.collectLatest(SearchListCollector(activity, null) as suspend (Any?) -> Unit)
}
