/*
 * Turns group channels into flat list rows, one row for each member other than the current user,
 * and emits the whole list once.
 */
package app.channel

import adapters.formatTime
import android.content.Context
import usecase.FlowUseCase
import app.ui.contracts.ChannelInfo as ChannelListItem
import com.sendbird.android.SendbirdChat
import com.sendbird.android.channel.GroupChannel
import kotlinx.coroutines.flow.FlowCollector

/**
 * The row id is the member's index within its own channel, so ids restart at "0" for each channel.
 */
class ChannelListItemsMapper(val context: Context) : FlowUseCase<GroupChannelsParams, List<ChannelListItem>>() {

    override suspend fun execute(
        collector: FlowCollector<List<ChannelListItem>>,
        params: GroupChannelsParams,
    ) = collector.emit(
        params.groupChannel.flatMap { channel ->
            chat.setChannelMuted(channel.url, channel.myPushTriggerOption == GroupChannel.PushTriggerOption.OFF)
            // Because the current user is left out, a one-to-one channel yields one row. A channel
            // with three other members yields three rows that share its URL, last message and
            // flags.
            channel.members.filterNot {
                // If no user is logged in, currentUser is null and no member is filtered out.
                it.userId == SendbirdChat.currentUser?.userId
            }.mapIndexed { index, member ->
                ChannelListItem(
                    index.toString(),
                    member.userId,
                    member.plainProfileImageUrl,
                    member.nickname,
                    formatTime(context, channel.lastMessage?.createdAt),
                    channel.lastMessage?.message ?: "",
                    channel.myPushTriggerOption == GroupChannel.PushTriggerOption.OFF,
                    channel.unreadMessageCount != 0,
                    channel.url,
                    channel.isTyping
                )
            }
        }
    )

}
