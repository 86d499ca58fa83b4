package app.profile.sync

import adapter.FeedItem
import app.feed.action.FeedAction
import app.feed.action.FeedViewModel
import app.profile.follow.NicknameParams
import app.profile.follow.NicknameShareParams
import app.profile.follow.ProfileIdParamsC
import io.ixteto.core.data.model.BaseResult
import io.ixteto.core.data.model.Profile
import io.ixteto.core.data.model.feed.FeedEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import model.OtherProfileEffect

// The other profile view model's jobs and flow stages, under the names its loaders use.

/** Queues an intent for the view model's intent loop (onIntent). */
internal fun FeedViewModel.send(intent: Any) {
    _intentFlow.trySend(intent)
}

/** A load's start stage that does nothing ([kind] tells the loads apart). */
class LoadStart(private val kind: Int) : suspend (FlowCollector<Nothing>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Nothing>) = Unit
}

/** The feed page load's start: the list shows its loading state. */
class FeedsLoadStart(private val viewModel: OtherProfileViewModel) : suspend (FlowCollector<Nothing>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Nothing>) {
        viewModel.showLoading()
    }
}

/**
 * A load's end, either way: kind 1 (a feed page) ends the loading state and the refresh, kind 2
 * (the profile) clears the profile's loading flag.
 */
class LoadCompletion(private val viewModel: OtherProfileViewModel, private val kind: Int) :
    suspend (FlowCollector<Nothing>, Throwable?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Nothing>, cause: Throwable?) {
        if (kind == 1) {
            viewModel.hideLoading()
            viewModel.isRefreshing = false
        } else {
            viewModel.loadingFlag = false
        }
    }
}

/**
 * The loaded profile: kept for the header (and its id, when it was looked up by nickname); a blocked
 * profile shows the blocked notice, a private one that isn't followed the private notice, any
 * other loads its first feed page. A failure goes to [errors].
 */
class ProfileInfoCollector(
    private val viewModel: OtherProfileViewModel,
    private val state: OtherProfileViewModel,
    private val errors: OtherProfileViewModel,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (value) {
            is BaseResult.Success<*> -> {
                val profile = value.data as? Profile ?: return
                if (state.profileId == 0) state.profileId = profile.id
                if (state.nickname.isBlank()) state.nickname = profile.nickname
                state.profileInfo.value = profile
                when {
                    profile.isBlock -> state.blockStateFlow.value = listOf(FeedItem.Follow)
                    !profile.isPublic && !profile.isFollowing -> state.blockStateFlow.value = listOf(FeedItem.Ad)
                    else -> {
                        state.blockStateFlow.value = listOf(FeedItem.Empty)
                        viewModel.loadFeeds()
                    }
                }
            }
            is BaseResult.Failure<*> -> errors.postError(value.exception)
            else -> Unit
        }
    }
}

/**
 * A feed page: the first page (or a reload) replaces the list, later ones are appended; an empty
 * page is the last one, any other moves paging on.
 */
class FeedsCollector(
    private val viewModel: OtherProfileViewModel,
    private val scope: CoroutineScope,
    private val errors: OtherProfileViewModel,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (value) {
            is BaseResult.Success<*> -> {
                @Suppress("UNCHECKED_CAST")
                val feeds = value.data as? List<FeedEntity> ?: emptyList()
                if (viewModel.resetItems || viewModel.page == 1) viewModel.updateFeeds(feeds) else viewModel.appendFeeds(feeds)
                viewModel.resetItems = false
                if (feeds.isEmpty()) viewModel.isLastPage = true else viewModel.page = viewModel.page + 1
                viewModel.markLoaded()
            }
            is BaseResult.SuccessNoData -> viewModel.isLastPage = true
            is BaseResult.Failure<*> -> errors.postError(value.exception)
            else -> Unit
        }
    }
}

/** Loads the profile by its nickname (the screen was opened with a nickname only). */
class NicknameProfileTask(private val viewModel: OtherProfileViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.getProfileByNickname(NicknameParams(viewModel.nickname))
            .collect(ProfileInfoCollector(viewModel, viewModel, viewModel))
    }
}

/** Asks for the profile's share link and hands it to the screen to share. */
class NicknameRequestTask(private val viewModel: OtherProfileViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.getProfileUrlUseCase(NicknameShareParams(viewModel.nickname, viewModel.profileId)).collect { result ->
            when (result) {
                is BaseResult.Success -> viewModel.sendViewEffect(OtherProfileEffect.Share(result.data))
                is BaseResult.Failure -> viewModel.postError(result.exception)
                else -> Unit
            }
        }
    }
}

/** Blocks the profile; once the server accepts, the profile reads as blocked, its feeds go and it is loaded again. */
class BlockProfileTask(private val viewModel: OtherProfileViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.blockProfileUseCase(ProfileIdParamsC(viewModel.profileId)).collect { blocked ->
            if (blocked) {
                viewModel.followRequestSent()
                viewModel.loadProfile()
            }
        }
    }
}

/** Unblocks the profile; once the server accepts, the profile and its feeds are loaded again from the first page. */
class UnblockProfileTask(private val viewModel: OtherProfileViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.unBlockProfileUseCase(ProfileIdParamsC(viewModel.profileId)).collect { unblocked ->
            if (unblocked) {
                viewModel.markUnfollowed()
                viewModel.refresh()
            }
        }
    }
}

/** Loads the profile again whenever the app reports a profile change. */
class EventObserverTask(private val viewModel: OtherProfileViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.appViewModel.profileEventsFlow.collect { viewModel.loadProfile() }
    }
}

/** Loads the profile again by its id. */
class ProfileUpdateTask(private val viewModel: OtherProfileViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = OtherProfileFeedCollector(viewModel).invoke(scope)
}

/**
 * A follow change for this profile: the header shows the new follow state; an accepted follow of a
 * private profile opens its feeds.
 */
class FollowStateUpdate(
    private val viewModel: OtherProfileViewModel,
    private val isRequest: Boolean,
    private val isAccept: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val profile = viewModel.profileInfo.value ?: return
        // The follower count takes the signed-in user in with a follow and out with an unfollow.
        viewModel.profileInfo.value = profile.copy(isFollowing = isAccept, isFollowingRequest = isRequest,
            followerCount = profile.followerCount + isAccept.compareTo(profile.isFollowing))
        if (isAccept && !profile.isPublic && viewModel.blockStateFlow.value.firstOrNull() is FeedItem.Ad) {
            viewModel.blockStateFlow.value = listOf(FeedItem.Empty)
            viewModel.loadFeeds()
        }
    }
}
