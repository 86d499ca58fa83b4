// Stand-in for the chat SDK's background syncs (com.sendbird.android.internal.caching.sync; the SDK is served
// by no registry): the base of the change log and channel syncs, the message chunk sync base, and the
// parameters that start a message sync. They run only while the local cache is on, which this app keeps off.
package com.sendbird.android.internal.caching.sync

import com.google.gson.JsonObject
import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.eitherGroupOrFeed
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.internal.channel.ChannelManager
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.message.MessageChunk
import com.sendbird.android.internal.network.commands.ApiRequest
import com.sendbird.android.internal.utils.Either
import com.sendbird.android.internal.utils.Response
import com.sendbird.android.params.MessageListParams
import java.util.concurrent.atomic.AtomicLong

internal fun interface RunLoopHandler<T> {
    fun onNext(result: T)
}

internal enum class SyncLifeCycle { CREATED, RUNNING, DONE, DISPOSED }

internal enum class MessageSyncTrigger { CONSTRUCTOR, DISPOSE, RECONNECT, MESSAGE_ADDED }

/** Extends a channel's chunk to [targetTs]. */
internal class MessageSyncTargetTsParams(channel: BaseChannel, trigger: MessageSyncTrigger, val anchorTs: Long, val targetTs: Long) :
    MessageSyncParams(channel, trigger)

abstract class BaseSync<T> internal constructor(
    internal val context: SendbirdContext,
    internal val channelManager: ChannelManager,
) {
    internal abstract val tag: String

    @Volatile
    internal var lifeCycle: SyncLifeCycle = SyncLifeCycle.CREATED
        private set

    internal fun changeLifecycle(next: SyncLifeCycle) {
        lifeCycle = next
    }

    /** Stops the loop once the sync has been disposed. */
    internal open fun shouldContinueLoading(): Boolean = lifeCycle == SyncLifeCycle.RUNNING

    @Throws(SendbirdException::class)
    internal open fun checkValid() {
        if (lifeCycle == SyncLifeCycle.DISPOSED) throw SendbirdException("$tag has been disposed.")
    }

    internal abstract fun run(handler: RunLoopHandler<T>?)

    /** Sends [request] and waits for its response; a failed wait throws. */
    @Throws(SendbirdException::class)
    internal fun requestOrThrow(request: ApiRequest): Response<JsonObject> = try {
        channelManager.requestQueue.send(request).get()
    } catch (e: Exception) {
        throw SendbirdException(e)
    }

    fun dispose() = changeLifecycle(SyncLifeCycle.DISPOSED)

    override fun toString(): String = "BaseSync(tag='$tag', lifeCycle=$lifeCycle)"
}

/** Loads messages away from a point and records the range they cover as the channel's chunk. */
internal abstract class MessageSync(
    val context: SendbirdContext,
    val channelManager: ChannelManager,
    val channel: BaseChannel,
    val startingTs: Long,
    val prevLoopCountOrTargetTs: Either<Int, Long>,
    val nextLoopCountOrTargetTs: Either<Int, Long>,
    val fetchLimit: Int,
) {
    enum class Direction { PREV, NEXT }

    abstract val tag: String

    val createdAt = AtomicLong(System.currentTimeMillis())

    @Volatile
    var lifeCycle: SyncLifeCycle = SyncLifeCycle.CREATED
        private set

    private var runLoopHandler: RunLoopHandler<MessageSyncResult>? = null

    fun changeLifecycle(next: SyncLifeCycle) {
        lifeCycle = next
    }

    fun setRunLoopHandler(handler: RunLoopHandler<MessageSyncResult>) {
        runLoopHandler = handler
    }

    abstract fun copy(
        context: SendbirdContext,
        channelManager: ChannelManager,
        channel: BaseChannel,
        startingTs: Long,
        prevLoopCountOrTargetTs: Either<Int, Long>,
        nextLoopCountOrTargetTs: Either<Int, Long>,
        fetchLimit: Int,
    ): MessageSync

    abstract fun run(handler: RunLoopHandler<MessageSyncResult>)

    /**
     * Loads pages of [fetchLimit] messages from [fromTs] in [direction], for the loop count or up to the
     * target time, and returns the chunk they cover; with [extendChunk] the channel's chunk is widened too.
     */
    fun runInDirection(direction: Direction, fromTs: Long, extendChunk: Boolean = true): MessageChunk? {
        val limit = if (direction == Direction.PREV) prevLoopCountOrTargetTs else nextLoopCountOrTargetTs
        var ts = fromTs
        var loops = 0
        var chunk: MessageChunk? = null
        while (lifeCycle == SyncLifeCycle.RUNNING) {
            val params = MessageListParams().apply {
                previousResultSize = if (direction == Direction.PREV) fetchLimit else 0
                nextResultSize = if (direction == Direction.NEXT) fetchLimit else 0
                inclusive = loops == 0
            }
            val (messages, _) = channelManager.messageManager.getMessagesBlocking(channel, Either.Right(ts), params)
            loops++
            val oldest = messages.minOfOrNull { it.createdAt } ?: ts
            val latest = messages.maxOfOrNull { it.createdAt } ?: ts
            val reachedEnd = messages.size < fetchLimit
            val pageChunk = MessageChunk(minOf(oldest, ts), maxOf(latest, ts.coerceAtMost(latest)), direction == Direction.PREV && reachedEnd)
            chunk = chunk?.apply { merge(pageChunk) } ?: pageChunk
            var extended = false
            if (extendChunk) channel.eitherGroupOrFeed { extended = it.updateMessageChunk(pageChunk) }
            ts = if (direction == Direction.PREV) oldest else latest
            val more = !reachedEnd && when (limit) {
                is Either.Left -> loops < limit.value
                is Either.Right -> if (direction == Direction.PREV) ts > limit.value else ts < limit.value
            }
            runLoopHandler?.onNext(MessageSyncResult(direction, chunk, more, extended))
            if (!more) break
        }
        return chunk
    }

    override fun toString(): String = "MessageSync(channel=${channel.url}, startingTs=$startingTs, lifeCycle=$lifeCycle)"
}
