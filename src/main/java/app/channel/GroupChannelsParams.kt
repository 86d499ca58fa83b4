/*
 * Wraps the channels that ChannelListItemsMapper turns into list rows.
 */
package app.channel

import com.sendbird.android.channel.GroupChannel

data class GroupChannelsParams(val groupChannel: List<GroupChannel>) {
    override fun toString() = "Params(groupChannel=$groupChannel)"
}
