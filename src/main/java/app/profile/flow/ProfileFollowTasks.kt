package app.profile.flow

import app.list.ListElements
import app.profile.follow.FollowerProfileParams
import app.profile.follow.VisibilityParamsC
import app.profile.follow2.ProfileParams
import io.ixteto.core.data.model.BaseResult
import profile.GetProfiles
import profile.RefreshLoadMore
import profile.ReloadLocalPersonalProfile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import profile.follow.ProfileItem

/*
 * The jobs that a follow list's view model launches for its intents: each runs in the view
 * model's scope and ends when its use case's flow ends.
 */

/** Keeps the list's follow buttons in step with the follows made on other screens. */
class InitialLoadTask(private val viewModel: ProfileFollowViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.appViewModel.followEvents.collect { entity ->
            FollowToggleCollector(viewModel, entity.profileId, entity.isRequest || entity.isAccept, entity.isFromDeleteFollow)(scope)
        }
    }
}

/** Loads the list again from its first page. */
class RefreshTask(private val viewModel: ProfileFollowViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.pageCount = 1
        viewModel.isLoggedIn = false
        viewModel.isRefreshing = false
        viewModel.isLoadingMore = false
        viewModel.profilesState.emit(ListElements.initialItems())
        viewModel.sendIntent(GetProfiles.instance)
        viewModel.stopRefreshing()
    }
}

/** Follows [userId]; a private profile gets a follow request. */
class FollowProfileTask(
    private val viewModel: ProfileFollowViewModel,
    private val userId: Int,
    private val isPublic: Boolean
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.requestFollowProfileUseCase(ProfileParams(userId, isPublic))
            .catch { viewModel.showError(it) }
            .collect { result ->
                // The row takes the follow as made, as the follow events do (isRequest || isAccept).
                if (result is BaseResult.Success) FollowToggleCollector(viewModel, userId, true, false)(scope)
                else if (result is BaseResult.Failure) viewModel.showError(result.exception)
            }
    }
}

/** Removes [userId] from the user's followers (RefuseFollow): the row goes and the follower count drops. */
class DeleteFollowTask(
    private val userId: Int,
    private val viewModel: ProfileFollowViewModel
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.refuseFollowingRequestUseCase(FollowerProfileParams(userId))
            .catch { viewModel.showError(it) }
            .collect { result ->
                if (result is BaseResult.Failure<*>) return@collect viewModel.showError(result.exception)
                viewModel.profilesState.emit(viewModel.profilesState.value.filterNot { it is ProfileItem && it.profile.id == userId })
                DecrementFollowerCount(viewModel)()
                viewModel.sendEffect(ReloadLocalPersonalProfile.instance)
            }
    }
}

/** Withdraws the follow request sent to [userId] (DeleteFollowRequest). */
class AskFollowTask(
    private val viewModel: ProfileFollowViewModel,
    private val userId: Int,
    private val isPublic: Boolean
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.deleteFollowProfileUseCase(VisibilityParamsC(userId, isPublic))
            .catch { viewModel.showError(it) }
            .collect { result ->
                if (result is BaseResult.Success) FollowToggleCollector(viewModel, userId, false, true)(scope)
                else if (result is BaseResult.Failure) viewModel.showError(result.exception)
            }
    }
}

/** Tells the page about [error]: it stops refreshing and shows its message. */
class ShowErrorTask(
    private val viewModel: ProfileFollowViewModel,
    private val error: Throwable
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.hideLoading()
        viewModel.stopRefreshing()
        viewModel.sendEffect(RefreshLoadMore.instance)
    }
}

// The unfollow's stages (FollowRequestCollector): the use case records the unfollow as a follow
// event, which the list follows (InitialLoadTask), so only a failure needs the page.

/** The unfollow's start, which captures nothing. */
class UnfollowStartBlock : suspend (FlowCollector<*>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<*>) = Unit
}

/** The unfollow's end, either way: the page's loading state ends. */
class UnfollowCompletionBlock(private val viewModel: ProfileFollowViewModel) :
    suspend (FlowCollector<*>, Throwable?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<*>, cause: Throwable?) = viewModel.hideLoading()
}

/** The unfollow's result: a failure is shown. */
class FollowActionResultCollector(private val viewModel: ProfileFollowViewModel) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is BaseResult.Failure<*>) viewModel.showError(value.exception)
    }
}
