/*
 * Grows the existing chunk of a group or feed channel outward. It fetches newer messages starting
 * from the chunk's latestTs and older ones from its oldestTs, within the configured loop counts or
 * target timestamps. Without a chunk there is nothing to extend, so the sync is DISPOSED.
 * Otherwise the lifecycle goes RUNNING, then DONE, or DISPOSED when a fetch throws.
 */
package com.sendbird.android.internal.caching.sync

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.eitherGroupOrFeed
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.internal.channel.ChannelManager
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.log.PredefinedTag
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.message.MessageSyncManagerImpl
import com.sendbird.android.internal.utils.Either

/**
 * startingTs is fixed at -1 because run takes its start points from the current chunk, not from
 * startingTs.
 */
internal class ExtendMessageChunkSync(
    context: SendbirdContext,
    channelManager: ChannelManager,
    channel: BaseChannel,
    prevLoopCountOrTargetTs: Either<Int, Long> = Either.Left(1),
    nextLoopCountOrTargetTs: Either<Int, Long> = Either.Left(1),
    fetchLimit: Int = MessageSyncManagerImpl.messageSyncFetchLimit,
) : MessageSync(
    context,
    channelManager,
    channel,
    startingTs = -1,
    prevLoopCountOrTargetTs,
    nextLoopCountOrTargetTs,
    fetchLimit
) {
    override val tag: String
        get() = ExtendMessageChunkSync::class.simpleName ?: ""

    /**
     * The startingTs argument is dropped, so a copy keeps the fixed -1.
     */
    override fun copy(
        context: SendbirdContext,
        channelManager: ChannelManager,
        channel: BaseChannel,
        startingTs: Long,
        prevLoopCountOrTargetTs: Either<Int, Long>,
        nextLoopCountOrTargetTs: Either<Int, Long>,
        fetchLimit: Int
    ): MessageSync = ExtendMessageChunkSync(
        context,
        channelManager,
        channel,
        prevLoopCountOrTargetTs,
        nextLoopCountOrTargetTs,
        fetchLimit
    ).also {
        it.createdAt.set(createdAt.get())
    }

    @Synchronized
    @Throws(SendbirdException::class)
    override fun run(
        handler: RunLoopHandler<MessageSyncResult>
    ) {
        setRunLoopHandler(handler)

        val currentChunk = channel.eitherGroupOrFeed { groupChannel ->
            Logger.devt(
                PredefinedTag.MESSAGE_SYNC,
                "MessageChunkExtendSync:run. ${channel.url}. " +
                    "chunk: ${groupChannel.messageChunk}, super: ${groupChannel.isSuper}"
            )
            // RUNNING is set inside the lambda, so it happens only for group or feed channels.
            // Other channel types go straight to DISPOSED below.
            changeLifecycle(SyncLifeCycle.RUNNING)
            groupChannel.messageChunk
        }

        if (currentChunk == null) {
            Logger.devt(
                PredefinedTag.MESSAGE_SYNC,
                "chunk doesn't exist"
            )
            changeLifecycle(SyncLifeCycle.DISPOSED)
            return
        }
        var needCleanUp = false

        try {
            Logger.devt(
                PredefinedTag.MESSAGE_SYNC,
                "extending the chunk $currentChunk until [$prevLoopCountOrTargetTs, $nextLoopCountOrTargetTs]"
            )
            // Both start points come from currentChunk as read before this call, so the PREV pass
            // uses the oldestTs captured at that moment.
            runInDirection(Direction.NEXT, currentChunk.latestTs)
            runInDirection(Direction.PREV, currentChunk.oldestTs)
        } catch (e: Exception) {
            needCleanUp = true
            throw SendbirdException(e)
        } finally {
            // The flag selects DISPOSED when a fetch threw; otherwise the sync is DONE.
            changeLifecycle(if (needCleanUp) SyncLifeCycle.DISPOSED else SyncLifeCycle.DONE)
        }
        // This line is reached only after both directions finish without throwing.
        Logger.devt(
            PredefinedTag.MESSAGE_SYNC,
            "sync done for ${channel.url}. final messageChunk: ${channel.eitherGroupOrFeed { it.messageChunk }}"
        )
    }

    override fun toString(): String {
        return "ExtendMessageChunkSync(tag='$tag') ${super.toString()}"
    }
}
