/*
 * Feeds each query state value to SearchQueryUpdater, cast to a handler of Any?; collectLatest
 * cancels the update still running for the previous value when a new one arrives.
 */
package app.search.browser

import io.ixteto.ui.v2.search.browser.SearchBrowserActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class ObserveStateOnStart(private val activity: SearchBrowserActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        activity.viewModel.queryState.collectLatest(SearchQueryUpdater(activity, null) as suspend (Any?) -> Unit)
}
