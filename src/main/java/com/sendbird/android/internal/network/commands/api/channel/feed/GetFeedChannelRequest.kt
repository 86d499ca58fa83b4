/*
 * Describes a GET of one channel, marked as a feed channel, with fixed query parameters that ask
 * for member and receipt data.
 */
package com.sendbird.android.internal.network.commands.api.channel.feed

import com.sendbird.android.internal.network.commands.GetRequest
import com.sendbird.android.internal.network.commands.api.API
import com.sendbird.android.internal.utils.urlEncodeUtf8

internal class GetFeedChannelRequest(
    val channelUrl: String,
    val isInternal: Boolean,
) : GetRequest {
    override val url = API.GROUPCHANNELS_CHANNELURL.url(isInternal).format(channelUrl.urlEncodeUtf8())
    override val isCurrentUserRequired = false
    override val params: Map<String, String>
        get() = mapOf(
            "member" to "true",
            "show_read_receipt" to "true",
            "show_delivery_receipt" to "true",
            "is_feed_channel" to "true"
        )
    /**
     * Logging is off exactly when the internal URL is used.
     */
    override val logEnabled: Boolean = isInternal.not()
}
