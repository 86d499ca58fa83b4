package app.channel

import usecase.TextBinder
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.params.GroupChannelCreateParams

class CreateGroupChannelTask : TextBinder<CreateParams, CreateCallback>() {
    override fun execute(params: CreateParams, callback: CreateCallback) {
        // The same users are added as members and as operators of a distinct channel.
        val groupChannelCreateParams = GroupChannelCreateParams().apply {
            // Each list gets its own copy of the ids, so members and operators are always the same
            // users.
            userIds = params.userIds.toList()
            operatorUserIds = params.userIds.toList()
            // A distinct channel lets a repeat request for the same members return the existing
            // channel.
            isDistinct = true
        }

        // The callback wrapper receives either the failure or the resulting channel.
        GroupChannel.createChannel(
            groupChannelCreateParams,
            ChannelCallbackHandler(callback)
        )
    }
}
