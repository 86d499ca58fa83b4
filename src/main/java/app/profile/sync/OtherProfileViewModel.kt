/*
 * Holds another user's profile screen state on top of FeedViewModel: the id and nickname, header
 * info, block state, follow events and paged feeds. onIntent turns FeedAction values into launched
 * tasks. Like loads the profile by id, or by nickname when there is no id. Unlike runs
 * NicknameRequestTask. Follow and Block launch the block and unblock tasks. startObservers sends
 * Like at once, and that branch reads profileId and nickname, so setProfileArgs must run before
 * observers start. Paging state (page, isLastPage, resetItems) is reset by onIdle before every
 * reload.
 */
package app.profile.sync

import app.feed.action.FeedAction
import android.os.Bundle
import io.ixteto.core.data.model.Profile
import io.ixteto.core.data.model.feed.FeedEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import ui.videogrid.adapter.FeedEntityItem
import adapter.FeedItem

import adapter.ProfileFeedAdapter
import android.content.Context
import androidx.lifecycle.asLiveData
import feed.AppViewModel
import app.prefs2.AuthLocalRepo
import app.cookie.CookieLocalRepo
import q9.launch
import q9.launchOnMain as launchUi
import app.continuations.DeleteFeedUseCase
import app.continuations.LikeFeedUseCase
import app.continuations.UnLikeFeedUseCase
import app.feed.action.FeedViewModel
import app.profile.follow2.RequestFollowProfileUseCase
import io.ixteto.core.data.model.FollowEntity
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.paging.GetPublicFeedsUseCase
import app.profile.follow.BlockProfileUseCase
import app.profile.follow.DeleteFollowRequestAction
import app.profile.follow.GetFeedUrlUseCase
import app.profile.follow.GetProfileByNicknameUseCase
import app.profile.follow.GetProfileInfoUseCase
import app.profile.follow.GetProfileUrlUseCase
import app.profile.follow.UnBlockProfileUseCase
import app.profile.follow.UnfollowProfileAction
import validation.isEmptyId
import model.OtherProfileEffect

class OtherProfileViewModel(
    context: Context,
    val getProfileInfo: GetProfileInfoUseCase,
    val getProfileByNickname: GetProfileByNicknameUseCase,
    val getPublicFeedsUseCase: GetPublicFeedsUseCase,
    val getProfileUrlUseCase: GetProfileUrlUseCase,
    val blockProfileUseCase: BlockProfileUseCase,
    val unBlockProfileUseCase: UnBlockProfileUseCase,
    cookieLocalRepo: CookieLocalRepo,
    val authLocalRepo: AuthLocalRepo,
    appViewModel: AppViewModel,
    requestFollowProfileUseCase: RequestFollowProfileUseCase,
    deleteFollowProfileUseCase: DeleteFollowRequestAction,
    unFollowProfileUseCase: UnfollowProfileAction,
    likeFeedUseCase: LikeFeedUseCase,
    unLikeFeedUseCase: UnLikeFeedUseCase,
    getFeedUrlUseCase: GetFeedUrlUseCase,
    deleteFeedUseCase: DeleteFeedUseCase,
) : FeedViewModel(context, cookieLocalRepo, authLocalRepo, appViewModel, requestFollowProfileUseCase, deleteFollowProfileUseCase, unFollowProfileUseCase, likeFeedUseCase, unLikeFeedUseCase, getFeedUrlUseCase, deleteFeedUseCase) {

    /**
     * This is exposed to the screen as LiveData through profileState.
     */
    val profileStateFlow = MutableStateFlow<List<Any>>(emptyList())
    val profileState = profileStateFlow.asLiveData()

    var nickname = ""
    var profileId = 0

    /**
     * This starts from ProfileFeedAdapter.initialValue(). emitFollowEvent replaces it with an
     * empty list, which StateFlow drops if the value is already equal.
     */
    val followEventsFlow = MutableStateFlow(ProfileFeedAdapter.initialValue())
    val followEvents = followEventsFlow.asStateFlow()

    /**
     * This is a one-item list whose first item decides isBlocked. The initial Empty, and Loading
     * set by markUnfollowed, both count as not blocked.
     */
    val blockStateFlow = MutableStateFlow<List<FeedItem>>(listOf(FeedItem.Empty))
    val blockState = blockStateFlow.asStateFlow()

    var loadingFlag: Boolean = false

    fun isBlocked(): Boolean {
        // An empty list also counts as not blocked.
        val first = blockStateFlow.value.firstOrNull() ?: return false
        return first is FeedItem.Follow || first is FeedItem.Ad
    }

    override suspend fun onIntent(intent: Any) {
        // Any intent other than these four is ignored.
        when (intent) {
            is FeedAction.Like -> {
                // A non-zero id wins, and the nickname is tried only when the id is 0. With
                // neither set, nothing loads.
                if (profileId != 0) {
                    launch(OtherProfileFeedCollector(this))
                } else if (nickname.isNotBlank()) {
                    launch(NicknameProfileTask(this))
                }
            }

            is FeedAction.Unlike -> {
                // Unlike does nothing without a non-blank nickname.
                if (nickname.isNotBlank()) {
                    launch(NicknameRequestTask(this))
                }
            }

            is FeedAction.Follow -> {
                // Follow launches BlockProfileTask, and Block below launches UnblockProfileTask,
                // each only when isEmptyId rejects profileId.
                if (!isEmptyId(profileId)) {
                    launch(BlockProfileTask(this))
                }
            }

            is FeedAction.Block -> {
                if (!isEmptyId(profileId)) {
                    launch(UnblockProfileTask(this))
                }
            }

            else -> Unit
        }
    }

    override suspend fun onRefresh() {
        // Once the last page is in, this does nothing. Otherwise it starts a feeds load for the
        // current page.
        if (isLastPage) return
        launch(OtherProfileLoadCollector(this))
    }

    override suspend fun onIdle() {
        // Example: after three pages with isLastPage true, this sets page 1 and clears isLastPage.
        // It flags resetItems so the next page replaces the list, then reloads the profile via
        // Like.
        page = 1
        isLastPage = false
        resetItems = true
        send(FeedAction.Like)
    }

    override fun startObservers() {
        // The base observers start first; then EventObserverTask is launched and the first Like
        // requests the profile.
        super.startObservers()
        launch(EventObserverTask(this))
        send(FeedAction.Like)
    }

    suspend fun emitFollowEvent() {
        followEventsFlow.emit(emptyList())
    }

    override suspend fun handleFollowEntity(followEntity: FollowEntity) {
        super.handleFollowEntity(followEntity)
        // Only follow changes for this profile reach the UI, and none while profileId is 0. The
        // state update runs through launchOnMain.
        if (followEntity.profileId == profileId && profileId != 0) {
            launchUi(FollowStateUpdate(this, followEntity.isRequest, followEntity.isAccept))
        }
    }

    fun loadProfile() {
        launch(ProfileUpdateTask(this))
    }

    suspend fun followRequestSent() {
        // Setting Follow here makes isBlocked true, and the feed is cleared before the screen is
        // told the user is blocked.
        blockStateFlow.value = listOf(FeedItem.Follow)
        updateFeeds(emptyList())
        sendViewEffect(OtherProfileEffect.UserBlocked)
    }

    suspend fun markUnfollowed() {
        // Loading is neither Follow nor Ad, so isBlocked becomes false. The feed is emptied here,
        // and reloading it is left to the next load.
        blockStateFlow.value = listOf(FeedItem.Loading)
        updateFeeds(emptyList())
    }

    // The screen's names (OtherProfileFragment): its arguments, start, paging and the flows it shows.

    /** The last page was loaded; onIdle clears it. */
    var isLastPage = false

    /** The next page replaces the list instead of being appended. */
    var resetItems = false

    /** The loaded profile, for the header. */
    val profileInfo = MutableStateFlow<Profile?>(null)

    /**
     * The initial null is skipped, so collectors get their first value once profileInfo is set.
     */
    val profile: Flow<Profile> get() = profileInfo.filterNotNull()

    /** The shown feeds as grid items. */
    val feeds: Flow<List<FeedEntityItem>>
        get() = stateFlowImpl.map { list -> list.map { FeedEntityItem(it, it.id.toString()) } }

    /** The screen's effects (OtherProfileEffect): those sent with sendEffect and the share text sent with sendViewEffect. */
    val effectEvents: Flow<Any?> get() = merge(effectFlow, effect)

    /**
     * Neither value is validated. onIntent reads them again at each intent, so changing them
     * redirects later loads.
     */
    fun setProfileArgs(profileId: Int, nickname: String) {
        this.profileId = profileId
        this.nickname = nickname
    }

    fun initialize() = start()

    /** The next page, unless the last one is in or a page is loading. */
    fun loadMore() {
        // Example: with isLastPage and isLoading both false, loadFeeds runs. If either is true,
        // the call does nothing, so a call during a load adds no second request.
        if (!isLastPage && !isLoading.value) loadFeeds()
    }

    /** Pull to refresh: the profile and its feeds again from the first page. */
    override fun refresh() {
        // onIdle is suspend, so it runs in a launched coroutine. It resets paging and sends Like
        // to reload the profile.
        launch { onIdle() }
    }

    fun feedIndexOf(feedId: Int): Int = indexOfFeedId(feedId)

    fun feedAt(feedId: Int): FeedEntity? = findFeedById(feedId)

    /** The options sheet's choice: share asks for the link, block blocks or unblocks. */
    fun onRequestResult(bundle: Bundle) {
        when {
            // Share is checked first, so a bundle with both flags only shares. Share sends Unlike,
            // which needs a nickname.
            bundle.getBoolean("OtherProfile:action:share") -> send(FeedAction.Unlike)
            // This toggles the block: when blocked it sends Block, which unblocks; otherwise it
            // sends Follow, which blocks.
            bundle.getBoolean("OtherProfile:action:block") -> send(if (isBlocked()) FeedAction.Block else FeedAction.Follow)
        }
    }
}
