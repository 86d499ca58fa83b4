package chat

import io.ixteto.core.data.model.response.ChannelResponse
import java.util.Collections

/** The chat channels whose pushes the signed-in user turned off, as the channel list last showed them. */
private val mutedChannelUrls: MutableSet<String> = Collections.synchronizedSet(HashSet())

/** Records whether the user turned off the pushes of the channel at [url]. */
fun setChannelMuted(url: String, muted: Boolean) {
    if (muted) mutedChannelUrls.add(url) else mutedChannelUrls.remove(url)
}

/** Whether the user turned off the pushes of the channel a push payload names. */
val ChannelResponse?.isMuted: Boolean
    get() = this?.channelUrl?.let { it in mutedChannelUrls } ?: false
