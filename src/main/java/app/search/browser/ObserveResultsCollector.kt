/*
 * Feeds each history preview state value to SearchResultsCollector, cast to a handler of Any?;
 * collectLatest cancels handling of a value once a newer one is emitted.
 */
package app.search.browser

import io.ixteto.ui.v2.search.browser.SearchBrowserActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class ObserveResultsCollector(private val activity: SearchBrowserActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        activity.viewModel.historyPreviewState.collectLatest(SearchResultsCollector(activity, null) as suspend (Any?) -> Unit)
}
