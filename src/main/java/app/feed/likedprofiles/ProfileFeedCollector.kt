/*
 * Requests one page of liked profiles and collects it. Hooks built on the view model report the
 * start, any failure and the end of the load, and each emitted page goes to
 * LikedProfilesPageCollector.
 */
package app.feed.likedprofiles

import app.feed.LikedProfilesParams
import feed.ScopedFlowAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion

/**
 * Collects profiles from the ViewModel
 */
class ProfileFeedCollector(
    private val viewModel: LikedProfilesViewModel,
    private val page: Int,
    private val isRefresh: Boolean
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Page -1 means paging has finished, because ProfilePageAppender sets it after a short
        // page, so no request is made.
        if (viewModel.page == -1) return
        val flow = viewModel.feedLikedProfilesFlow(
            LikedProfilesParams(page, isRefresh, viewModel.page)
        )
        // catch only handles exceptions thrown upstream of it, that is, from the request flow and
        // the onStart hook.
        flow
            .onStart(PageLoadStart(viewModel, null))
            .catch(ScopedFlowAction(null, viewModel, scope, 1))
            .onCompletion(FlowAction(null, viewModel, 1)).collect(LikedProfilesPageCollector(viewModel, scope, scope))
    }
}
