// Stand-in for the chat SDK's GetGroupChannelRequest (com.sendbird.android.internal.network.commands.api
// .channel.group; the SDK is served by no registry).
package com.sendbird.android.internal.network.commands.api.channel.group

import com.sendbird.android.internal.network.commands.GetRequest
import com.sendbird.android.internal.network.commands.api.API
import com.sendbird.android.internal.utils.urlEncodeUtf8

internal class GetGroupChannelRequest(val channelUrl: String, val isInternal: Boolean) : GetRequest {
    override val url = API.GROUPCHANNELS_CHANNELURL.url(isInternal).format(channelUrl.urlEncodeUtf8())
    override val isCurrentUserRequired = false
    override val params: Map<String, String> get() = mapOf("member" to "true", "show_read_receipt" to "true")
}
