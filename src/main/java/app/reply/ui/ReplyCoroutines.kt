package app.reply.ui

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
