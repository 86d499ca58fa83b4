/*
 * Pairs two handlers: one gets a usable group channel, the other runs without arguments when there
 * is none.
 */
package app.channel

import com.sendbird.android.channel.GroupChannel

data class ChannelAvailabilityCallback(
    val onUnavailableChannel: () -> Unit,
    val onAvailableChannel: (GroupChannel) -> Unit
) {
    override fun toString(): String =
        "Callback(onUnavailableChannel=$onUnavailableChannel, onAvailableChannel=$onAvailableChannel)"
}
