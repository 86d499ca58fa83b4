/*
 * Declares the sealed base for file-carrying messages, whose constructors only forward their
 * arguments to BaseMessage: one builds from a JsonObject, the others from local channel, sender,
 * timestamp and sending status. Each subclass must provide copy.
 */
package com.sendbird.android.message

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.internal.channel.ChannelManager
import com.sendbird.android.internal.main.SendbirdContext
import com.google.gson.JsonObject
import com.sendbird.android.user.Sender

/**
 * @suppress
 *
 * Common base of the messages that carry files.
 */

sealed class BaseFileMessage : BaseMessage {
    constructor(
        context: SendbirdContext,
        channelManager: ChannelManager,
        json: JsonObject
    ) : super(context, channelManager, json)

    /**
     * Builds from local values; requestId may be null.
     */
    constructor(
        context: SendbirdContext,
        channelManager: ChannelManager,
        channel: BaseChannel,
        requestId: String?,
        createdAt: Long,
        sender: Sender,
        status: SendingStatus
    ) : super(
        context,
        channelManager,
        channel,
        requestId,
        createdAt,
        sender,
        status
    )

    /**
     * Adds a nullable originalMessage, handed unchanged to BaseMessage.
     */
    constructor(
        context: SendbirdContext,
        channelManager: ChannelManager,
        channel: BaseChannel,
        requestId: String?,
        createdAt: Long,
        sender: Sender,
        status: SendingStatus,
        originalMessage: BaseMessage?
    ) : super(
        context,
        channelManager,
        channel,
        requestId,
        createdAt,
        sender,
        status,
        originalMessage
    )

    /**
     * Internal, so only code in this module can call copy.
     */
    internal abstract fun copy(): BaseFileMessage
}
