/*
 * Forwards the chat SDK's collection events to the lambdas in ChannelCollectionCallbacks and drops
 * the GroupChannelContext that each event carries.
 */
package app.channel

import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.collection.GroupChannelContext
import com.sendbird.android.handler.GroupChannelCollectionHandler

class ChannelCollectionHandler(
    private val callbacks: ChannelCollectionCallbacks,
) : GroupChannelCollectionHandler {

    /**
     * Added channels go to the same onChannelUpdate as updated ones, so the receiver gets no
     * signal that tells additions from updates.
     */
    override fun onChannelsAdded(context: GroupChannelContext, channels: List<GroupChannel>) {
        callbacks.onChannelUpdate(channels)
    }

    override fun onChannelsDeleted(
        context: GroupChannelContext,
        deletedChannelUrls: List<String>,
    ) {
        callbacks.onChannelsDeleted(deletedChannelUrls)
    }

    override fun onChannelsUpdated(context: GroupChannelContext, channels: List<GroupChannel>) {
        callbacks.onChannelUpdate(channels)
    }

}
