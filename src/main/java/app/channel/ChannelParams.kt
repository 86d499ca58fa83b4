/*
 * Wraps the channel to hide or delete; a null channel makes that use case fail.
 */
package app.channel

import com.sendbird.android.channel.GroupChannel

data class ChannelParams(
    val channel: GroupChannel?
) {
    override fun toString(): String = "Params(channel=$channel)"
}
