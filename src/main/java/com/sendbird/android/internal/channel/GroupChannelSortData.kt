/*
 * Holds a value copy of four group channel fields: creation time, last message, name and URL. As a
 * data class, instances compare by these values.
 */
package com.sendbird.android.internal.channel

import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.message.BaseMessage

internal data class GroupChannelSortData(
    val createdAt: Long,
    val lastMessage: BaseMessage?,
    val name: String,
    val url: String
) {
    companion object {
        /**
         * Reads the four properties at call time, so the result doesn't follow later changes to
         * the channel's fields.
         */
        fun from(groupChannel: GroupChannel): GroupChannelSortData {
            return GroupChannelSortData(
                groupChannel.createdAt,
                groupChannel.lastMessage,
                groupChannel.name,
                groupChannel.url
            )
        }
    }
}
