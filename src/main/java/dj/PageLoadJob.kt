/*
 * Loads profile pages from the view model's profile repository for the given page count and reload
 * flag, and collects them into a PageResultCollector. Kind 0 shows the loading indicator when
 * collection starts, and kind 1 hides it at completion. Errors are caught through an
 * ErrorCatchAction that wraps one ErrorAction, and the collector receives that same ErrorAction.
 */
package dj

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import mu.OnCompletionAction
import mu.OnStartAction
import app.profile.follow.VisibilityParamsC
import app.channel.ErrorCatchAction

class PageLoadJob(
    private val view: FeedTaggedProfilesViewModel,
    private val pageCount: Int,
    private val forceReload: Boolean
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val vp = VisibilityParamsC(pageCount, forceReload)
        var flow = view.profileRepository.fetch(vp)

        var startAction = LoadingAction(view, 0)
        flow = flow.onStart(OnStartAction(startAction, null))

        var catcher = ErrorAction(view, 0)
        flow = flow.catch(ErrorCatchAction(catcher, null, 10))

        var completionAction = LoadingAction(view, 1)
        // Placed after catch, so the hide runs on success, on a caught failure or on cancellation.
        flow = flow.onCompletion(OnCompletionAction(completionAction, null, 0))

        var collector = PageResultCollector(catcher)
        flow.collect(collector)
    }
}
