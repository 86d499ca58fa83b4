package app.channel

import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.GroupChannelsCallbackHandler

class ChannelListHandler(
    private val callback: ChannelAvailabilityCallback,
    private val params: ChannelLookupParams,
    private val outer: MyChannelListLoader
) : GroupChannelsCallbackHandler {

    /**
     * The error argument is never read; an error with a null list reports unavailable.
     */
    override fun onResult(list: List<GroupChannel>?, e: SendbirdException?) {
        val availableChannel = list?.takeIf { it.isNotEmpty() }?.let {
            // Membership is checked on the first channel only, even when channelUrl selects
            // another.
            val joined = list.first().members.any { it.userId == params.userId }

            val channel = if (joined) {
                if (!params.channelUrl.isNullOrBlank()) {
                    // A channelUrl not found in the list reports unavailable.
                    list.firstOrNull { it.url == params.channelUrl }
                } else {
                    list.first()
                }
            } else null

            channel
        }

        availableChannel?.let(callback.onAvailableChannel) ?: run(callback.onUnavailableChannel)
    }
}
