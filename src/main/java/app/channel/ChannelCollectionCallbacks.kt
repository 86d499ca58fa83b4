/*
 * Bundles the three lambdas that report channel collection events: the created collection, the
 * URLs of deleted channels, and channels that were added or changed.
 */
package app.channel

import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.collection.GroupChannelCollection

data class ChannelCollectionCallbacks(
    val onCreateSuccessCollection: (GroupChannelCollection) -> Unit,
    val onChannelsDeleted: (List<String>) -> Unit,
    val onChannelUpdate: (List<GroupChannel>) -> Unit,
) {
    /**
     * Prints the lambda references, not any channel data.
     */
    override fun toString() =
        "Callback(onCreateSuccessCollection=$onCreateSuccessCollection, onChannelsDeleted=$onChannelsDeleted, onChannelUpdate=$onChannelUpdate)"
}
