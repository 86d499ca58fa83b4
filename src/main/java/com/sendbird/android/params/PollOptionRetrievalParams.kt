/*
 * Holds the poll ID, option ID, channel type and channel URL as one immutable value, with equality
 * over all four fields.
 */
package com.sendbird.android.params

import com.sendbird.android.channel.ChannelType

public data class PollOptionRetrievalParams(
    public val pollId: Long,
    public val pollOptionId: Long,
    public val channelType: ChannelType,
    public val channelUrl: String,
)
