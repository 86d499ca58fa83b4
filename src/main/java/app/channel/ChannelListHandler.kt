/*
 * Checks the group channel list from a channel query and decides which channel, if any, the caller
 * may use. A channel goes to onAvailableChannel only when params.userId is among its members.
 * Otherwise, and for a null or empty list, onUnavailableChannel runs. The exception argument is
 * never read, so a failed query takes the same path as an empty result.
 */
package app.channel

import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.GroupChannelsCallbackHandler

class ChannelListHandler(
    private val callback: ChannelAvailabilityCallback,
    private val params: ChannelLookupParams,
    private val outer: MyChannelListLoader
) : GroupChannelsCallbackHandler {

    override fun onResult(list: List<GroupChannel>?, e: SendbirdException?) {
        val availableChannel = list?.takeIf { it.isNotEmpty() }?.let {
            // Membership is checked on the channel that channelUrl selects, or on the first
            // channel when no channelUrl is given.
            val joined = (if (params.channelUrl.isNullOrBlank()) list.first() else list.firstOrNull { it.url == params.channelUrl })
                ?.members?.any { it.userId == params.userId } == true

            // Example: channelUrl "b", channels "a" and "b", and the user is a member of "b":
            // joined is true and "b" is chosen. If no channel has url "b", joined is false and the
            // result is null.
            val channel = if (joined) {
                if (!params.channelUrl.isNullOrBlank()) {
                    list.firstOrNull { it.url == params.channelUrl }
                } else {
                    list.first()
                }
            } else null

            channel
        }

        // let passes a found channel to onAvailableChannel, and a null result runs
        // onUnavailableChannel.
        availableChannel?.let(callback.onAvailableChannel) ?: run(callback.onUnavailableChannel)
    }
}
