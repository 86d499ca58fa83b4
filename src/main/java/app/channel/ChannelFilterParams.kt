/*
 * Carries group channels plus the URLs that ChannelUrlFilter uses to exclude some of them.
 */
package app.channel

import com.sendbird.android.channel.GroupChannel

data class ChannelFilterParams(
    val channels: List<GroupChannel>,
    val channelUrls: List<String>,
) {
    override fun toString(): String = "Params(channels=$channels, channelUrls=$channelUrls)"
}
