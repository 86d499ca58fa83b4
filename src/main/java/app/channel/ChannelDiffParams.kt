/*
 * Carries the channel list already shown and a batch of fresh channels for ChannelListMerger to
 * combine.
 */
package app.channel

import com.sendbird.android.channel.GroupChannel

data class ChannelDiffParams(val currentChannels: MutableList<GroupChannel>, val newChannels: MutableList<GroupChannel>) {
    override fun toString() = "Params(currentChannels=$currentChannels, newChannels=$newChannels)"
}
