package app.reply.ui

import app.reply.adapter.ReplyData
import kotlinx.coroutines.CoroutineScope

/** Loads the next page of a feed's replies (the first page when [refresh]), as the view model launches it. */
class LoadRepliesCoroutine(
    private val refresh: Boolean,
    private val viewModel: ReplyViewModel,
    private val feedId: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = loadReplies(refresh, viewModel, feedId)
}

/** Waits out the undo time of a deleted reply, then deletes it unless it was restored. */
class RetryDelayCoroutine(
    private val viewModel: ReplyViewModel,
    private val replyId: Int,
    private val parentId: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = retryDelay(viewModel, replyId, parentId)
}

/** The typed @mention query, under the name the view model reads. */
internal val search.effect.SearchUserIntent.search: String get() = keyword

/**
 * Posts a reply as the view model launches it: the reply's text on [feedId] (under [parentId] when it
 * answers a reply), with the feed owner's profile ([caption]); the sheet then gets ReplyPosted or
 * ReplyError for the row at [position] that stands for it under the temporary id [replyId].
 */
class ReportReplyCoroutine(
    private val viewModel: ReplyViewModel,
    private val feedId: Int,
    private val content: String,
    private val parentId: Int?,
    private val caption: Int,
    private val position: Int,
    private val page: String,
    private val replyId: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        reportReply(viewModel, feedId, content, parentId, page, caption, replyId, position)
}

/** A posted reply's temporary id and the feed owner's profile, under the names the view model reads. */
val search.effect.PostReply.replyId: Int get() = postingId
val search.effect.PostReply.caption: Int get() = otherProfileId

/** Hands a reply whose like changed to the sheet, which redraws it at the view model's likePosition. */
suspend fun applyLikeChange(viewModel: ReplyViewModel, reply: ReplyData) {
    viewModel.eventFlow.emit(reply)
}

/** Tells the feed screens that a feed's reply count changed by [delta] (feed id first). */
class LoadRangeCoroutine(
    private val viewModel: ReplyViewModel,
    private val feedId: Int,
    private val delta: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.appViewModel.rangeStates.emit(Pair(feedId, delta))
    }
}

/** The handler of a request's failure, as the reply collectors take it. */
interface FailureHandler : (Throwable) -> Unit
