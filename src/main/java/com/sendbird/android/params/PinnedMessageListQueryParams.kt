package com.sendbird.android.params

import com.sendbird.android.channel.ChannelType
import com.sendbird.android.params.common.MessagePayloadParams

public class PinnedMessageListQueryParams(
    public var channelType: ChannelType,
    public var channelUrl: String
) {
    /**
     * The maximum size of the list in the result.
     */
    public var limit: Int? = null

    /**
     * A [MessagePayloadParams] instance set. It consists of parameters required for setting
     * the payload of the message.
     */
    public var messagePayloadParams: MessagePayloadParams? = null

    /**
     * If set to `true`, you will retrieve user-selected poll data from the server
     */
    public var includePollDetails: Boolean? = null

    /**
     * Hidden from Java, so Java callers cannot use this copy and must set properties themselves.
     */
    @JvmSynthetic
    public fun copy(
        channelType: ChannelType = this.channelType,
        channelUrl: String = this.channelUrl,
        limit: Int? = this.limit,
        messagePayloadParams: MessagePayloadParams? = this.messagePayloadParams,
        includePollDetails: Boolean? = this.includePollDetails
    ): PinnedMessageListQueryParams {
        // channelType and channelUrl are required by the constructor; the optional properties are
        // set after it.
        return PinnedMessageListQueryParams(channelType, channelUrl).also { params ->
            params.limit = limit
            // The payload params are copied too, so changing them on the copy leaves the source
            // unchanged; null stays null.
            params.messagePayloadParams = messagePayloadParams?.copy()
            params.includePollDetails = includePollDetails
        }
    }
}
