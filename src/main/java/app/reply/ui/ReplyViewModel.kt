package app.reply.ui

import app.reply.adapter.ReplyData
import androidx.lifecycle.viewModelScope
import app.viewmodel.BaseViewModel
import app.dispatch3.ReplyDeleteFlow
import search.effect.DeleteReplyRequest
import search.effect.GetReplyRequest
import search.effect.PendingDeleteReply
import search.effect.PostReply
import search.effect.ReplyRequest
import search.effect.SearchUserIntent
import app.feed.FeedUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.prefs2.AuthLocalRepo
import sendbird.connect.SearchProfilesFlow
import app.session.AuthSession
import feed.AppViewModel
import java.util.concurrent.atomic.AtomicInteger

/**
 * Each ReplyRequest intent starts a coroutine in viewModelScope, so the work is cancelled when the
 * view model is cleared.
 */
class ReplyViewModel(
    val feedUseCase: FeedUseCase,
    val authLocalRepo: AuthLocalRepo,
    authUseCase: AuthSession,
    val deleteReplyUseCase: ReplyDeleteFlow,
    val searchUserUseCase: SearchProfilesFlow,
    val appViewModel: AppViewModel
) : BaseViewModel<ReplyRequest>(0) {

    var pageIndex: Int = 0

    var pageSize: Int = 0

    var currentRequest: Job? = null

    var hasMore: Boolean = false

    var searchJob: Job? = null

    // Adapter position of the reply refreshed by the next item in events.
    var updatedPosition: Int = 0

    val _isLoading = MutableStateFlow(false)

    val isLoading = _isLoading.asStateFlow()

    /** Set while a page of replies is being fetched (the sheet's loading view follows it). */
    val sendingState get() = _isLoading

    /** The row of the reply that the next reply answers. */
    var replyTargetPosition: Int = -1

    /** Likes [reply] (unlikes it when liked) from the row at [position]; [page] tags the analytics. */
    fun likeReply(reply: ReplyData, page: String, position: Int) {
        viewModelScope.launch { toggleLikeReply(reply, reply.isLike, this@ReplyViewModel, page, position) }
    }

    /** Posts a reply (again, for one whose post failed). */
    fun postReply(request: PostReply) = sendIntent(request)

    /** Sends one of the sheet's intents (search users, delete a reply) to processIntent. */
    fun dispatch(intent: ReplyRequest) = sendIntent(intent)

    /** Makes [reply] the one the next reply answers (the sheet shows its reply-to header). */
    fun selectReply(reply: ReplyData?) {
        _replyTarget.value = reply
    }

    val _replyTarget = MutableStateFlow<ReplyData?>(null)

    val replyTarget = _replyTarget.asStateFlow()

    val _error = MutableStateFlow<String?>(null)

    val error = _error.asStateFlow()

    /**
     * With replay = 1, a new collector first gets the last update, applied at whatever
     * updatedPosition holds at that time.
     */
    override val eventFlow = MutableSharedFlow<ReplyData>(replay = 1)

    val events = eventFlow.asSharedFlow()

    val requestCounter = AtomicInteger()

    override suspend fun processIntent(intent: ReplyRequest) {
        when (intent) {
            is GetReplyRequest -> {
                val replyId = intent.replyId
                val isFirstLoad = intent.isFirstLoad
                // Loading runs on Dispatchers.IO; the other intents launch on viewModelScope's
                // default main dispatcher.
                viewModelScope.launch(Dispatchers.IO, block = LoadRepliesCoroutine(isFirstLoad, this, replyId))
            }
            is PostReply -> {
                val feedId = intent.feedId
                val content = intent.content
                val parentId = intent.parentId
                val replyId = intent.replyId
                val page = intent.page
                val caption = intent.caption
                val position = intent.position
                viewModelScope.launch(block = ReportReplyCoroutine(this, feedId, content, parentId, caption, position, page, replyId))
            }
            is PendingDeleteReply -> {
                val replyId = intent.replyId
                val parentId = intent.parentId
                viewModelScope.launch(block = RetryDelayCoroutine(this, replyId, parentId))
            }
            is DeleteReplyRequest -> {
                val replyId = intent.replyId
                val parentId = intent.parentId
                viewModelScope.launch(block = ReplyFeedCollector(this, replyId, parentId))
            }
            is SearchUserIntent -> {
                val search = intent.search
                // searchJob holds only the most recently started search.
                searchJob?.cancel()
                searchJob = viewModelScope.launch(block = UserSearchCollector(this, search))
            }
        }
    }

    /** The word being typed in the reply box (set by its text watcher); an "@" word searches users. */
    val searchQuery = MutableStateFlow<String?>(null)
    val queryFlow get() = searchQuery

    /** The effects the sheet collects (ReplyFlowCollector). */
    val effects get() = effectFlow

    /** The row whose like changed; the next update in [events] is applied there. */
    var likePosition: Int
        get() = updatedPosition
        set(value) {
            updatedPosition = value
        }

    /** The sheet's loading view shows while a delete runs. */
    fun showLoading() {
        _isLoading.value = true
    }

    fun hideLoading() {
        _isLoading.value = false
    }

    /** A failed request's message, for the sheet to show. */
    fun showError(throwable: Throwable) {
        _error.value = throwable.message
    }

    /** Changes the feed's reply count by [delta] (undoing a delete gives the removed rows back). */
    fun loadRange(feedId: Int, delta: Int) = updateReplyCount(feedId, delta)

    /**
     * Delta is signed; a deletion passes a negative count.
     */
    fun updateReplyCount(feedId: Int, delta: Int) {
        viewModelScope.launch(block = LoadRangeCoroutine(this, feedId, delta))
    }
}
