package app.feed.likedprofiles

import app.feed.LikedProfilesParams
import feed.ScopedFlowAction
import hi.FlowAction
import kotlinx.coroutines.CoroutineScope

/**
 * Collects profiles from the ViewModel
 */
class ProfileFeedCollector(
    private val viewModel: LikedProfilesViewModel,
    private val page: Int,
    private val isRefresh: Boolean
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // -1 marks the last page as already loaded, so no request is made.
        if (viewModel.page == -1) return
        val flow = viewModel.feedLikedProfilesFlow(
            LikedProfilesParams(page, isRefresh, viewModel.page)
        )
        // Emits a load-start event before the flow, then chains the scoped and plain flow actions,
        // before the page collector consumes results.
        oz.t_2(
            oz.x_2(oz.v_2(PageLoadStart(viewModel, null), flow), ScopedFlowAction(null, viewModel, scope, 1)),
            FlowAction(null, viewModel, 1)
        ).collect(LikedProfilesPageCollector(viewModel, scope, scope))
    }
}
