/*
 * Serves as the matcher passed to updateChannelWith. Case 0 returns the stored replacement
 * channel, and any other case is true for a channel whose URL equals the stored channel's URL.
 */
package chat2

import com.sendbird.android.channel.GroupChannel

class ChannelUrlMatcher(private val channel: GroupChannel, private val caseId: Int) : (GroupChannel) -> Any {
    override operator fun invoke(it: GroupChannel): Any = when (caseId) {
        0 -> {
            channel
        }
        else -> {
            it.url == channel.url
        }
    }

}
