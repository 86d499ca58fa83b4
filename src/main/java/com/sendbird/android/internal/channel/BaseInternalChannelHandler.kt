/*
 * Declares internal callbacks for locally upserted or cancelled messages, acknowledgements of
 * message updates and poll votes, and a changed message offset timestamp on a channel.
 */
package com.sendbird.android.internal.channel

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.internal.caching.MessageUpsertResult
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.poll.PollVoteEvent

internal interface BaseInternalChannelHandler {
    fun onLocalMessageUpserted(upsertResult: MessageUpsertResult)
    fun onLocalMessageCancelled(deleteMessage: BaseMessage)

    fun onMessageUpdateAckReceived(channel: BaseChannel, updatedMessage: BaseMessage)

    /**
     * Poll vote acknowledgements are reported only with a group channel.
     */
    fun onPollVoteAckReceived(groupChannel: GroupChannel, pollVoteEvent: PollVoteEvent)

    fun onMessageOffsetTimestampChanged(channel: BaseChannel)
}
