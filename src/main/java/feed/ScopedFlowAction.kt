package feed

import app.feed.likedprofiles.ClearFeedJob
import app.feed.likedprofiles.LikedProfilesViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/** A page failed to load: the error is shown and the placeholder rows go. */
class ScopedFlowAction(
    continuation: Continuation<*>?,
    private val viewModel: LikedProfilesViewModel,
    private val scope: CoroutineScope,
    private val kind: Int,
) : suspend (FlowCollector<Nothing>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Nothing>, error: Throwable) {
        viewModel.handleError(error)
        scope.launch { ClearFeedJob(viewModel) }
    }
}
