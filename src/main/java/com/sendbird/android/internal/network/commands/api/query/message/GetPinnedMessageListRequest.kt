/*
 * Builds the GET request that lists a channel's pinned messages. The channel type picks the
 * open-channel or group-channel path. The query map is rebuilt from the constructor values each
 * time params is read.
 */
package com.sendbird.android.internal.network.commands.api.query.message

import com.sendbird.android.channel.ChannelType
import com.sendbird.android.internal.network.commands.GetRequest
import com.sendbird.android.internal.network.commands.api.API
import com.sendbird.android.internal.utils.put
import com.sendbird.android.internal.utils.putIfNonNull
import com.sendbird.android.internal.utils.urlEncodeUtf8
import com.sendbird.android.params.common.MessagePayloadParams

internal class GetPinnedMessageListRequest(
    channelType: ChannelType,
    channelUrl: String?,
    private val token: String,
    private val limit: Int?,
    private val messagePayloadParams: MessagePayloadParams?,
    private val includePollDetails: Boolean?
) : GetRequest {
    override val isCurrentUserRequired: Boolean = false

    /**
     * Every type other than OPEN falls to the group-channel path. The channel URL is URL-encoded
     * before it is formatted into the path template.
     */
    override val url = if (channelType == ChannelType.OPEN) {
        API.OPENCHANNELS_CHANNELURL_PINNED_MESSAGES.publicUrl().format(channelUrl.urlEncodeUtf8())
    } else {
        API.GROUPCHANNELS_CHANNELURL_PINNED_MESSAGES.publicUrl().format(channelUrl.urlEncodeUtf8())
    }

    override val params: Map<String, String>
        get() = mutableMapOf<String, String>().apply {
            // An empty token adds no token key at all, rather than sending a key with an empty
            // value.
            if (token.isNotEmpty()) put("token", token)
            putIfNonNull("limit", limit?.toString())
            // A null limit, payload params or poll flag adds no key. Payload params are merged
            // through the put overload that takes MessagePayloadParams.
            messagePayloadParams?.let { put(it) }
            includePollDetails?.let { put("include_poll_details", it.toString()) }
        }
}
