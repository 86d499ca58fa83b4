/*
 * Makes sure the group or feed channel's cached message chunk covers startingTs. If the current
 * chunk already contains that timestamp, the sync is marked DONE without fetching. Otherwise it
 * fetches newer and then older messages from startingTs and combines them with mergedOrNew. It
 * then merges the result into the current chunk or, failing that, replaces an older current chunk,
 * and upserts the channel in the cache whenever the stored chunk changes. The lifecycle goes
 * RUNNING, then DONE, or DISPOSED if an exception escapes.
 */
package com.sendbird.android.internal.caching.sync

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.eitherGroupOrFeed
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.internal.channel.ChannelManager
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.log.PredefinedTag
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.message.MessageChunk
import com.sendbird.android.internal.message.MessageSyncManagerImpl
import com.sendbird.android.internal.message.mergedOrNew
import com.sendbird.android.internal.utils.Either

/**
 * With the default startingTs of Long.MAX_VALUE, the sync builds from the newest end and skips the
 * NEXT fetch. Each loop default is Either.Left(1), a loop count rather than a target timestamp.
 */
internal class CreateMessageChunkSync(
    context: SendbirdContext,
    channelManager: ChannelManager,
    channel: BaseChannel,
    startingTs: Long = Long.MAX_VALUE,
    prevLoopCountOrTargetTs: Either<Int, Long> = Either.Left(1),
    nextLoopCountOrTargetTs: Either<Int, Long> = Either.Left(1),
    fetchLimit: Int = MessageSyncManagerImpl.messageSyncFetchLimit,
) : MessageSync(
    context,
    channelManager,
    channel,
    startingTs,
    prevLoopCountOrTargetTs,
    nextLoopCountOrTargetTs,
    fetchLimit
) {
    /**
     * Falls back to an empty string when the class has no simple name.
     */
    override val tag: String
        get() = CreateMessageChunkSync::class.simpleName ?: ""

    override fun copy(
        context: SendbirdContext,
        channelManager: ChannelManager,
        channel: BaseChannel,
        startingTs: Long,
        prevLoopCountOrTargetTs: Either<Int, Long>,
        nextLoopCountOrTargetTs: Either<Int, Long>,
        fetchLimit: Int
    ): MessageSync = CreateMessageChunkSync(
        context,
        channelManager,
        channel,
        startingTs,
        prevLoopCountOrTargetTs,
        nextLoopCountOrTargetTs,
        fetchLimit
    ).also {
        // Carries over the original's creation time, so the copy keeps the same age rather than
        // the time of copying.
        it.createdAt.set(createdAt.get())
    }

    @Throws(Exception::class)
    private fun createNewChunk(
        startingTs: Long,
    ): MessageChunk? {
        // Wraps the inherited runInDirection so both directions use this call's startingTs.
        fun runInDirection(direction: Direction): MessageChunk? {
            // At Long.MAX_VALUE no message can be newer than the start point, so the NEXT pass is
            // skipped and returns null.
            if (startingTs == Long.MAX_VALUE && direction == Direction.NEXT) {
                return null
            }

            return runInDirection(
                direction,
                startingTs,
                false
            )
        }

        Logger.devt(
            PredefinedTag.MESSAGE_SYNC,
            "Create new chunk from: $startingTs"
        )
        // NEXT runs before PREV. Either result may be null, and mergedOrNew receives both as they
        // are.
        val nextChunk = runInDirection(Direction.NEXT)
        val prevChunk = runInDirection(Direction.PREV)
        val newChunk = mergedOrNew(nextChunk, prevChunk)

        Logger.devt(
            PredefinedTag.MESSAGE_SYNC,
            "nextChunk: $nextChunk, prevChunk: $prevChunk, newChunk: $newChunk"
        )

        return newChunk
    }

    /**
     * return:
     *  - true: current loading chunk has been used to merge with the new chunk.
     *  - false: current loading chunk hasn't been used.
     */
    private fun tryMergeWithCurrentChunk(
        newChunk: MessageChunk
    ): Boolean {
        // eitherGroupOrFeed yields null for other channel types, and the elvis turns that into
        // "not merged".
        return channel.eitherGroupOrFeed { groupChannel ->
            Logger.devt(
                PredefinedTag.MESSAGE_SYNC,
                "tryMergeWithCurrentChunk. currentChunk: ${groupChannel.messageChunk}, newChunk: $newChunk"
            )
            // Only when updateMessageChunk reports a change is the channel upserted, so the cache
            // holds the updated chunk.
            if (groupChannel.updateMessageChunk(newChunk)) {
                Logger.devt(
                    PredefinedTag.MESSAGE_SYNC,
                    "merged with existing chunk. ${groupChannel.messageChunk}"
                )
                channelManager.channelCacheManager.upsertChannel(channel)
                true
            } else false
        } ?: false
    }

    @Synchronized
    @Throws(SendbirdException::class)
    override fun run(
        handler: RunLoopHandler<MessageSyncResult>
    ) {
        // The handler is registered before any lifecycle change or fetch happens in this run.
        setRunLoopHandler(handler)

        val currentChunk = channel.eitherGroupOrFeed { groupChannel ->
            Logger.devt(
                PredefinedTag.MESSAGE_SYNC,
                "MessageChunkCreateSync:run. ${channel.url}. " +
                    "chunk: ${groupChannel.messageChunk}, super: ${groupChannel.isSuper}, startingTs: $startingTs"
            )
            groupChannel.messageChunk
        }

        // For example, a current chunk covering startingTs 500 skips to the else branch. A null
        // chunk, or a startingTs of 900 outside the chunk, triggers a new build.
        if (currentChunk == null || !currentChunk.contains(startingTs)) {
            changeLifecycle(SyncLifeCycle.RUNNING)
            var needCleanUp = false
            try {
                Logger.devt(
                    PredefinedTag.MESSAGE_SYNC,
                    "creating new chunk"
                )
                // On a null chunk, the finally block marks the sync as done.
                val newLoadingChunk = createNewChunk(startingTs = startingTs) ?: return
                val mergedWithCurrentChunk = tryMergeWithCurrentChunk(newChunk = newLoadingChunk)

                // Replacement needs three conditions: the merge was refused, a current chunk
                // exists, and that chunk is older than the new one. A newer current chunk is left
                // as it is.
                if (!mergedWithCurrentChunk && currentChunk != null && currentChunk.isOlderThan(newLoadingChunk)) {
                    channel.eitherGroupOrFeed { groupChannel ->
                        Logger.devt(
                            PredefinedTag.MESSAGE_SYNC,
                            "replace with new chunk. ${groupChannel.messageChunk}"
                        )
                        groupChannel.resetMessageChunk(newLoadingChunk)
                    }
                    // Persists the replaced chunk, as the merge path does in
                    // tryMergeWithCurrentChunk.
                    channelManager.channelCacheManager.upsertChannel(channel)
                }
            } catch (e: Exception) {
                // The flag makes the finally block record DISPOSED instead of DONE before the
                // wrapped exception propagates.
                needCleanUp = true
                throw SendbirdException(e)
            } finally {
                changeLifecycle(if (needCleanUp) SyncLifeCycle.DISPOSED else SyncLifeCycle.DONE)
            }
            // This line is reached only on normal completion, not after the early return or a
            // thrown exception.
            Logger.devt(
                PredefinedTag.MESSAGE_SYNC,
                "sync done for ${channel.url}. final messageChunk: ${channel.eitherGroupOrFeed { it.messageChunk }}"
            )
        } else {
            Logger.devt(
                PredefinedTag.MESSAGE_SYNC,
                "chunk exists($currentChunk) and chunk contains the startingTs($startingTs)"
            )
            // This branch never sets RUNNING; the lifecycle goes straight to DONE.
            changeLifecycle(SyncLifeCycle.DONE)
        }
    }

    override fun toString(): String {
        return "CreateMessageChunkSync(tag='$tag') ${super.toString()}"
    }
}
