/*
 * Loads thumbnails from the view model's thumbnail repository for the given page count and reload
 * flag, and collects them into an AccountAction. Kind 2 shows the loading indicator at start, and
 * kind 3 hides it at completion. Errors are caught through an ErrorCatchAction that wraps an
 * ErrorAction, and the collector also receives that ErrorAction.
 */
package dj

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import mu.OnCompletionAction
import mu.OnStartAction
import qg.ThumbnailParams
import app.channel.ErrorCatchAction

class ThumbnailLoadJob(
    private val view: FeedTaggedProfilesViewModel,
    private val pageCount: Int,
    private val forceReload: Boolean
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val vp = ThumbnailParams(pageCount, forceReload)
        var flow = view.thumbnailRepository.fetch(vp)

        var startAction = LoadingAction(view, 2)
        flow = flow.onStart(OnStartAction(startAction, null))

        var catcher = ErrorAction(view, 1)
        flow = flow.catch(ErrorCatchAction(catcher, null, 11))

        var completionAction = LoadingAction(view, 3)
        // onCompletion follows catch, so the indicator is hidden even when loading fails or is
        // cancelled.
        flow = flow.onCompletion(OnCompletionAction(completionAction, null, 0))

        var collector = AccountAction(catcher)
        flow.collect(collector)
    }
}
