/*
 * Adapts FeedChannelHandler to the internal handler interface by forwarding each internal callback
 * unchanged to an optional delegate. Subclasses still supply the public feed-channel callbacks.
 * The internal events (local upserts, cancellations, update and poll-vote acks, offset changes)
 * reach the delegate only when one was given. They are dropped silently when it is null.
 */
package com.sendbird.android.internal.channel

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.handler.FeedChannelHandler
import com.sendbird.android.internal.caching.MessageUpsertResult
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.poll.PollVoteEvent

internal abstract class InternalFeedChannelHandler(
    private val internalChannelHandler: BaseInternalChannelHandler?
) : FeedChannelHandler(), BaseInternalChannelHandler {
    override fun onLocalMessageUpserted(upsertResult: MessageUpsertResult) {
        internalChannelHandler?.onLocalMessageUpserted(upsertResult)
    }

    override fun onLocalMessageCancelled(canceledMessage: BaseMessage) {
        internalChannelHandler?.onLocalMessageCancelled(canceledMessage)
    }

    override fun onMessageUpdateAckReceived(
        channel: BaseChannel,
        message: BaseMessage
    ) {
        internalChannelHandler?.onMessageUpdateAckReceived(channel, message)
    }

    /**
     * The GroupChannel parameter type comes from the interface signature, even though this is a
     * feed handler.
     */
    override fun onPollVoteAckReceived(channel: GroupChannel, event: PollVoteEvent) {
        internalChannelHandler?.onPollVoteAckReceived(channel, event)
    }

    override fun onMessageOffsetTimestampChanged(channel: BaseChannel) {
        internalChannelHandler?.onMessageOffsetTimestampChanged(channel)
    }
}
