/*
 * Passes every list from the recommended keywords flow to the recommended keyword adapter's
 * submitList with no commit callback; collectLatest cancels a submission still running when a
 * newer list arrives.
 */
package app.search.browser

import io.ixteto.ui.v2.search.browser.SearchBrowserActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class ObserveHistoryCollector(private val activity: SearchBrowserActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        activity.viewModel.recommendedKeywordsFlow.collectLatest { activity.recommendedKeywordAdapterLazy.value.submitList(it, null) }
}
