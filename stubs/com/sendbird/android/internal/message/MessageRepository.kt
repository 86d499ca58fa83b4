// Stand-in for the chat SDK's MessageRepository (com.sendbird.android.internal.message; the SDK is served by
// no registry): the pages a message collection loads. The local cache is off, so the cache stages give
// nothing and every page comes from the in-memory store through MessageManager.
package com.sendbird.android.internal.message

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.internal.caching.MessageUpsertResult
import com.sendbird.android.internal.caching.sync.MessageChangeLogsResult
import com.sendbird.android.internal.channel.ChannelManager
import com.sendbird.android.internal.handler.TokenDataSource
import com.sendbird.android.internal.handler.getTokenOrTs
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.utils.Either
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.params.GapCheckParams
import com.sendbird.android.params.MessageListParams

internal class MessageLoadResult(
    val messages: List<BaseMessage>,
    val upsertResults: List<MessageUpsertResult> = emptyList(),
    val fromCache: Boolean = false,
    val isCacheHit: Boolean = false,
    val isChunkExtended: Boolean = false,
)

internal class HugeGapCheckResult(
    val prevMessages: List<BaseMessage>,
    val prevHasMore: Boolean,
    val nextMessages: List<BaseMessage>,
    val nextHasMore: Boolean,
    val upsertResults: List<MessageUpsertResult> = emptyList(),
) {
    fun isChunkExtended(): Boolean = false
}

internal class MessageRepository(
    private val context: SendbirdContext,
    private val channel: BaseChannel,
    private val params: MessageListParams,
    private val channelManager: ChannelManager,
    private val messageManager: MessageManager,
) {
    @Volatile
    private var disposed = false

    private fun load(ts: Long, prev: Int, next: Int, inclusive: Boolean): List<BaseMessage> {
        if (disposed) throw SendbirdException("Collection has been disposed.", 800600)
        val p = params.clone().apply {
            previousResultSize = prev
            nextResultSize = next
            this.inclusive = inclusive
            reverse = false
        }
        return messageManager.getMessagesBlocking(channel, Either.Right(ts), p).first
    }

    /** The local cache is off: nothing is cached. */
    fun loadPreviousAndNextFromCache(ts: Long): List<BaseMessage> = emptyList()

    fun loadNextFromCacheUntilEnd(ts: Long): List<BaseMessage> = emptyList()

    fun loadPreviousAndNextWithoutCache(ts: Long): MessageLoadResult =
        MessageLoadResult(load(ts, params.previousResultSize, params.nextResultSize, true))

    fun loadPrevious(ts: Long): MessageLoadResult = MessageLoadResult(load(ts, params.previousResultSize, 0, false))

    fun loadNext(ts: Long): MessageLoadResult = MessageLoadResult(load(ts, 0, params.nextResultSize, false))

    fun loadPreviousWithoutCache(ts: Long, limit: Int): MessageLoadResult = MessageLoadResult(load(ts, limit, 0, false))

    fun loadNextWithoutCache(ts: Long, limit: Int): MessageLoadResult = MessageLoadResult(load(ts, 0, limit, false))

    /**
     * Looks for messages missing between the loaded edges and the synced range: a gap of more than
     * [HUGE_GAP] messages on either side is huge, and the collection is told to start over.
     */
    fun checkHugeGap(gap: GapCheckParams): Pair<Boolean, HugeGapCheckResult?> {
        val all = messageManager.getMessagesBlocking(channel, Either.Right(Long.MAX_VALUE), params.clone().apply {
            previousResultSize = Int.MAX_VALUE
            nextResultSize = 0
            reverse = false
        }).first
        val prev = all.filter { it.createdAt in gap.prevStartTs..gap.prevEndTs }
        val next = all.filter { it.createdAt in gap.nextStartTs..gap.nextEndTs }
        if (prev.size > HUGE_GAP || next.size > HUGE_GAP) return Pair(true, null)
        return Pair(
            false,
            HugeGapCheckResult(prev.takeLast(gap.prevCount.coerceAtLeast(0)), prev.size > gap.prevCount, next.take(gap.nextCount.coerceAtLeast(0)), next.size > gap.nextCount)
        )
    }

    /** The messages changed and deleted since the token's time, then a token for now. */
    fun requestMessageChangeLogs(tokenDataSource: TokenDataSource, handler: (Either<MessageChangeLogsResult, SendbirdException>) -> Unit) {
        // Unlike the SDK, which asks the chat server for message change logs, this stub sends no
        // request: on the channel manager's worker it builds the result from the channel cache
        // manager's sent and deleted messages. A string token is read as a timestamp, and one that
        // isn't a number counts from 0.
        channelManager.worker.execute {
            val since = when (val t = tokenDataSource.getTokenOrTs()) {
                is Either.Left -> t.value.toLongOrNull() ?: 0L
                is Either.Right -> t.value
                null -> 0L
            }
            val now = System.currentTimeMillis()
            val updated = channelManager.channelCacheManager.sentMessages(channel.url).filter { maxOf(it.createdAt, it.updatedAt) > since && params.belongsTo(it) }
            val deleted = channelManager.channelCacheManager.deletedMessageIdsSince(channel.url, since)
            handler(Either.Left(MessageChangeLogsResult(updated, deleted, false, now.toString(), updated.maxOfOrNull { maxOf(it.createdAt, it.updatedAt) } ?: 0L)))
        }
    }

    fun dispose() {
        disposed = true
    }

    private companion object {
        const val HUGE_GAP = 300
    }
}
