package dj

import app.profile.follow.VisibilityParamsC
import app.profile.follow2.ProfileParams
import io.ixteto.core.data.model.BaseResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch

/**
 * The tagged profiles sheet's view model steps (its start, the list's load and the follow buttons),
 * as its processIntent and onStart call them.
 */

/**
 * Follows made anywhere in the app reach the list: the row of that profile shows its new follow
 * state. Runs in the view model's scope ([scope]; [launched] is the coroutine that runs it).
 */
internal suspend fun FeedTaggedProfilesViewModel.collect(scope: CoroutineScope, launched: CoroutineScope) {
    val viewModel = this
    viewModel.appViewModel.feedItems.collect { follow ->
        viewModel.stateFlow3.value = viewModel.stateFlow3.value.map { profile ->
            if (profile != null && profile.id == follow.profileId) {
                profile.copy(isFollowing = follow.isAccept, isFollowingRequest = follow.isRequest)
            } else profile
        }
    }
}

/** Loads the profiles tagged in the feed [feedId] into the list; a failure is shown and leaves the list empty. */
internal suspend fun emitValue(viewModel: FeedTaggedProfilesViewModel, feedId: Int) {
    viewModel.getFeedTaggedProfilesUseCase(feedId)
        .catch { viewModel.handleException(it) }
        .collect { result ->
            when (result) {
                is BaseResult.Success -> viewModel.stateFlow3.value = result.data
                is BaseResult.Failure -> {
                    viewModel.handleException(result.exception)
                    viewModel.stateFlow3.value = emptyList()
                }
                else -> Unit
            }
        }
}

/** Follows the profile [profileId] (a request, for a private one); the list follows through [collect]. */
internal suspend fun applyCreators(viewModel: FeedTaggedProfilesViewModel, profileId: Int, isPublic: Boolean) {
    viewModel.followProfileUseCase(ProfileParams(profileId, isPublic))
        .catch { viewModel.handleException(it) }
        .collect { (it as? BaseResult.Failure)?.let { failure -> viewModel.handleException(failure.exception) } }
}

/** Takes back the follow request sent to the private profile [profileId]. */
internal suspend fun setLoading(viewModel: FeedTaggedProfilesViewModel, profileId: Int, isPublic: Boolean) {
    viewModel.deleteFollowRequestUseCase(VisibilityParamsC(profileId, isPublic))
        .catch { viewModel.handleException(it) }
        .collect { (it as? BaseResult.Failure)?.let { failure -> viewModel.handleException(failure.exception) } }
}

/**
 * The unfollow flow's start (kind 4) and failure (kind 5) hooks: the list has no loading or error
 * row of its own (a change shows through [collect]), so neither changes it.
 */
internal class TaggedProfilesCallback(private val viewModel: FeedTaggedProfilesViewModel, private val kind: Int) : () -> Unit {
    override fun invoke() = when (kind) {
        4, 5 -> Unit
        else -> Unit
    }
}

/** The unfollow flow's results (kind 2): a failed request, or the error that ended the flow, is shown. */
internal class TaggedProfilesResultCallback(private val viewModel: FeedTaggedProfilesViewModel, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (value) {
            is BaseResult.Failure<*> -> viewModel.handleException(value.exception)
            is Throwable -> viewModel.handleException(value)
        }
    }
}
