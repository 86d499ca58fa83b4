package chat2

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.handler.GroupChannelHandler
import com.sendbird.android.message.BaseMessage
import io.ixteto.ui.fragments.chat.channel.ChatChannelsActivity

/**
 * Keeps a listed channel's row current (RegisterChannelHandlers registers one per channel): a new
 * message, a change of the channel or of who is typing updates it in the list.
 */
class GroupChannelEventHandler(private val activity: ChatChannelsActivity) : GroupChannelHandler() {
    override fun onMessageReceived(channel: BaseChannel, message: BaseMessage) = update(channel)

    override fun onChannelChanged(channel: BaseChannel) = update(channel)

    override fun onTypingStatusUpdated(channel: GroupChannel) = update(channel)

    private fun update(channel: BaseChannel) {
        (channel as? GroupChannel)?.let { activity.channelsViewModel.sendIntent(UpdateChannel(it)) }
    }
}
