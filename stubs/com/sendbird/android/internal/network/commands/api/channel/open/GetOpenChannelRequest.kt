// Stand-in for the chat SDK's GetOpenChannelRequest (com.sendbird.android.internal.network.commands.api
// .channel.open; the SDK is served by no registry).
package com.sendbird.android.internal.network.commands.api.channel.open

import com.sendbird.android.internal.network.commands.GetRequest
import com.sendbird.android.internal.network.commands.api.API
import com.sendbird.android.internal.utils.urlEncodeUtf8

internal class GetOpenChannelRequest(val channelUrl: String, val isInternal: Boolean) : GetRequest {
    override val url = API.OPENCHANNELS_CHANNELURL.url(isInternal).format(channelUrl.urlEncodeUtf8())
    override val isCurrentUserRequired = false
}
