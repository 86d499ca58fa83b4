package app.task

import com.sendbird.android.channel.GroupChannel

/**
 * Orders the chat channel list: the channel with the latest message first; a channel without a
 * message counts from its creation time.
 */
class ChannelOrderComparator : Comparator<GroupChannel> {
    override fun compare(first: GroupChannel, second: GroupChannel): Int =
        latest(second).compareTo(latest(first))

    private fun latest(channel: GroupChannel): Long = channel.lastMessage?.createdAt ?: channel.createdAt
}
