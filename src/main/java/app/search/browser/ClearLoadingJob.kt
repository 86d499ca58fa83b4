/*
 * Starts the search browser's five collectors as separate child coroutines of the given scope and
 * returns without waiting for them. They run side by side and end when that scope is cancelled.
 */
package app.search.browser

import io.ixteto.ui.v2.search.browser.SearchBrowserActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The search browser's collectors, started while the screen is at least created. */
class ClearLoadingJob(
    private val activity: SearchBrowserActivity,
    completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Each collector has its own coroutine, so one endless collector does not block the next.
        scope.launch { ObserveStateOnStart(activity).invoke(this) }
        scope.launch { ObserveResultsCollector(activity).invoke(this) }
        scope.launch { ObserveSuggestionsCollector(activity).invoke(this) }
        scope.launch { ObserveHistoryCollector(activity).invoke(this) }
        scope.launch { ObserveRecentCollector(activity).invoke(this) }
    }
}
