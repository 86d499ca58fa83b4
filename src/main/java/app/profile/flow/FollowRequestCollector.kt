/*
 * Runs the unfollow use case for one profile and collects its results into the view model; the
 * view model launches it for each UnFollowProfile intent.
 */
package app.profile.flow

import app.common.FlowErrorBlock
import app.profile.follow.VisibilityParamsB
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class FollowRequestCollector(
    private val viewModel: ProfileFollowViewModel,
    private val userId: Int,
    private val isPublic: Boolean
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        // catch comes after onCompletion, so the completion block still runs on failure and sees
        // the cause; the error then goes to FlowErrorBlock.
        viewModel.unFollowProfileUseCase.execute(VisibilityParamsB(userId, isPublic))
            .onStart { UnfollowStartBlock()(this) }
            .onCompletion { cause -> UnfollowCompletionBlock(viewModel)(this, cause) }
            .catch { error -> FlowErrorBlock()(this, error) }
            .collect(FollowActionResultCollector(viewModel))
    }
}
