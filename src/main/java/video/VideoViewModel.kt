/*
 * Drives the single-video screen. onIdle either shows a feed already set in data (mode 1) or loads
 * one by originId (mode 3). Results reach the screen through refreshEventsFlow, which replays the
 * last feed so that a collector arriving later still gets it. Failures that carry a message go out
 * through eventFlow5, and the alias properties let the screen set mode, id and feed under its own
 * names.
 */
package video

import android.content.Context
import app.continuations.DeleteFeedUseCase
import app.continuations.GetFeedListByIdUseCase
import app.continuations.LikeFeedUseCase
import app.continuations.UnLikeFeedUseCase
import app.cookie.CookieLocalRepo
import app.feed.action.FeedViewModel
import app.helpers.checkNull
import app.prefs2.AuthLocalRepo
import app.profile.follow.DeleteFollowRequestAction
import app.profile.follow.GetFeedUrlUseCase
import app.profile.follow.UnfollowProfileAction
import app.profile.follow2.RequestFollowProfileUseCase
import feed.AppViewModel
import io.ixteto.core.data.model.feed.FeedEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import message.Message
import app.util2.launchInScope

class VideoViewModel(
    context: Context,
    val getSingleFeedUseCase: GetFeedListByIdUseCase,
    cookieLocalRepo: CookieLocalRepo,
    authLocalRepo: AuthLocalRepo,
    appViewModel: AppViewModel,
    requestFollowProfileUseCase: RequestFollowProfileUseCase,
    deleteFollowProfileUseCase: DeleteFollowRequestAction,
    unFollowProfileUseCase: UnfollowProfileAction,
    likeFeedUseCase: LikeFeedUseCase,
    unLikeFeedUseCase: UnLikeFeedUseCase,
    getFeedUrlUseCase : GetFeedUrlUseCase,
    deleteFeedUseCase : DeleteFeedUseCase
) :
    FeedViewModel(
        context,
        cookieLocalRepo,
        authLocalRepo,
        appViewModel,
        requestFollowProfileUseCase,
        deleteFollowProfileUseCase,
        unFollowProfileUseCase,
        likeFeedUseCase,
        unLikeFeedUseCase,
        getFeedUrlUseCase,
        deleteFeedUseCase
    ) {
    /**
     * Defaults to 0, so onIdle does nothing until a mode is set, and only 1 and 3 have an effect.
     */
    var loadMode = 0

    /**
     * The id passed to getFeedFlow when loadMode is 3.
     */
    var originId = 0

    /**
     * Must be set before onIdle runs in mode 1, otherwise reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var data: FeedEntity

    // loadMode, originId and data under the names the single-video screen sets them by.
    var step: Int
        get() = loadMode
        set(value) { loadMode = value }

    var feedId: Int
        get() = originId
        set(value) { originId = value }

    var feed: FeedEntity
        get() = data
        set(value) { data = value }

    /** The feed that the screen shows, each time it is (re)shown: the single-video screen's title follows it. */
    val refreshEventsFlow = MutableSharedFlow<FeedEntity>(replay = 1)

    /** The screen's warnings: a failed load's message, which the single-video screen shows in its warning bar. */
    val eventFlow5 = MutableSharedFlow<Message>(extraBufferCapacity = 1)

    /**
     * Exceptions without a message are dropped. tryEmit never suspends, so with no collector the
     * message is lost, and if one message is already buffered for a slow collector this one is
     * discarded.
     */
    override fun handleException(exception: Throwable) {
        exception.message?.let { eventFlow5.tryEmit(Message(it)) }
    }

    /**
     * Exposes the refresh flow read-only as the screen state.
     */
    override fun getStateFlow(): Flow<*> {
        return refreshEventsFlow.asSharedFlow()
    }

    override suspend fun onIntent(intent: Any) {
        intent.checkNull()
    }

    override suspend fun onIdle() {
        // Once a feed has been shown, later idle calls do nothing.
        if (isLoaded) {
            return
        }
        // Mode 1 shows the given feed, mode 3 loads it by origin id
        if (loadMode != 1) {
            if (loadMode == 3) {
                launchInScope {
                    FeedLoadCollector(this@VideoViewModel).invoke()
                }
            }
            // Mode 3 does not set isLoaded here, so each idle call in that mode launches a new
            // load while the flag stays false.
            return
        }
        isLoaded = true
        updateFeeds(listOf(data))
        // Emitted after updateFeeds so the feed list is updated before collectors such as the
        // title collector receive the feed.
        refreshEventsFlow.emit(data)
    }
}
