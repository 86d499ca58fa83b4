// Stand-in for the chat SDK's MessageSyncManagerImpl (com.sendbird.android.internal.message; the SDK is
// served by no registry): runs message chunk syncs one after another on its own thread.
package com.sendbird.android.internal.message

import com.sendbird.android.internal.caching.sync.CreateMessageChunkSync
import com.sendbird.android.internal.caching.sync.ExtendMessageChunkSync
import com.sendbird.android.internal.caching.sync.MessageSyncLoopParams
import com.sendbird.android.internal.caching.sync.MessageSyncParams
import com.sendbird.android.internal.caching.sync.MessageSyncResult
import com.sendbird.android.internal.caching.sync.MessageSyncTargetTsParams
import com.sendbird.android.internal.channel.ChannelManager
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.utils.Either
import com.sendbird.android.internal.utils.NamedExecutors

internal class MessageSyncManagerImpl(private val context: SendbirdContext, private val channelManager: ChannelManager) {
    private val executor = NamedExecutors.newSingleThreadExecutor("msm")

    fun run(params: MessageSyncParams, handler: (MessageSyncResult) -> Unit) {
        val sync = when (params) {
            is MessageSyncLoopParams -> CreateMessageChunkSync(
                context, channelManager, params.channel, params.startingTs,
                Either.Left(params.prevLoopCount), Either.Left(params.nextLoopCount)
            )
            is MessageSyncTargetTsParams -> ExtendMessageChunkSync(
                context, channelManager, params.channel, Either.Left(1), Either.Right(params.targetTs)
            )
        }
        executor.execute {
            try {
                sync.run { handler(it) }
            } catch (e: Exception) {
                Logger.d(e)
            }
        }
    }

    companion object {
        const val messageSyncFetchLimit = 100
    }
}
