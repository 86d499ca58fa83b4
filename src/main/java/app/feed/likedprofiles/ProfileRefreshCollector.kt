/*
 * Runs the liked-profiles use case for one page. Start and end callbacks are built on the view
 * model with modes 4 and 5. One result handler (mode 2) is shared by the catch step and the final
 * collector, so errors and results reach the same place.
 */
package app.feed.likedprofiles

import kotlinx.coroutines.CoroutineScope
import app.profile.follow.VisibilityParamsB
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion

/**
 * Collects the use case results for the given params
 */
class ProfileRefreshCollector(
    private val viewModel: LikedProfilesViewModel,
    private val page: Int,
    private val isRefresh: Boolean
) : suspend (CoroutineScope) -> Unit {
    /**
     * There is no page == -1 guard here, unlike ProfileFeedCollector, so the request is always
     * made.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val flow = viewModel.feedLikedProfilesUseCase(
            VisibilityParamsB(page, isRefresh)
        )
        val startCallback = ViewModelCallback(viewModel, 4)
        val endCallback = ViewModelCallback(viewModel, 5)
        val resultHandler = ViewModelResultHandler(viewModel, 2)
        flow
            .onStart(StartCallback(startCallback, null))
            .catch(HandlerFlowAction(resultHandler, null, 9))
            .onCompletion(EndCallback(endCallback, null, 0)).collect(RefreshResultCollector(resultHandler))
    }
}
