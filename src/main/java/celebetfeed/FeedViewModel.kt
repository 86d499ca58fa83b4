package celebetfeed

import android.content.Context
import app.continuations.DeleteFeedUseCase
import app.continuations.LikeFeedUseCase
import app.continuations.UnLikeFeedUseCase
import app.cookie.CookieLocalRepo
import app.prefs2.AuthLocalRepo
import app.profile.follow.DeleteFollowRequestAction
import app.profile.follow.GetFeedUrlUseCase
import app.profile.follow.UnfollowProfileAction
import app.profile.follow2.RequestFollowProfileUseCase
import app.search.pick.NotEnoughPoint
import app.search.pick.VoteDone
import app.search.pick.VoteDoneAfter
import app.search.pick.VoteError
import feed.AppViewModel
import io.ixteto.core.data.model.feed.FeedEntity
import io.ixteto.th.R
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import q9.CoroutineLauncher

/**
 * The feed list of the celeb vote's video list (CydaVikVideoListActivity): it shows the candidates'
 * videos that the pick screen hands in, and turns the outcome of a vote into a message.
 */
class FeedViewModel(
    context: Context,
    cookieLocalRepo: CookieLocalRepo,
    authLocalRepo: AuthLocalRepo,
    appViewModel: AppViewModel,
    requestFollowProfileUseCase: RequestFollowProfileUseCase,
    deleteFollowProfileUseCase: DeleteFollowRequestAction,
    unFollowProfileUseCase: UnfollowProfileAction,
    likeFeedUseCase: LikeFeedUseCase,
    unLikeFeedUseCase: UnLikeFeedUseCase,
    getFeedUrlUseCase: GetFeedUrlUseCase,
    deleteFeedUseCase: DeleteFeedUseCase,
) : app.feed.action.FeedViewModel(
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
    deleteFeedUseCase,
) {

    private val voteMessages = Channel<Int>(Channel.BUFFERED)

    /** The outcome of a vote, as the string resource that the screen shows. */
    val voteMessageFlow: Flow<Int> = voteMessages.receiveAsFlow()

    /** The list comes whole from the pick screen: it is shown as it is and nothing more is loaded. */
    fun initData(feeds: List<FeedEntity>) {
        feedItems.value = feeds
        markLoaded()
    }

    /** An effect of the pick view model's vote: its outcome becomes the screen's message. */
    fun onPicked(effect: Any?) {
        val message = when (effect) {
            is VoteDone -> R.string.search_done_vote_message
            VoteError -> R.string.search_done_vote_errormessage
            VoteDoneAfter -> R.string.search_vote_done_after_popup1
            NotEnoughPoint -> R.string.search_lackpoint_popup
            else -> return
        }
        CoroutineLauncher.launch(this) { voteMessages.send(message) }
    }

    override suspend fun onIntent(intent: Any) {}
}
