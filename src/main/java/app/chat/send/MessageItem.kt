package app.chat.send

import com.sendbird.android.message.BaseMessage

/**
 * Received message row. isShowDate, isShowTime and isShowAvatar do not affect the adapter's
 * content comparison.
 */
data class MessageItem(
    override val id: String,
    val profileId: Int,
    val message: BaseMessage,
    val avatar: String,
    val isShowDate: Boolean,
    val isShowTime: Boolean,
    val isShowAvatar: Boolean,
) : ChatItem {
    override fun toString(): String =
        "ReceiveMessageData(id=$id, profileId=$profileId, message=$message, avatar=$avatar, " +
            "isShowDate=$isShowDate, isShowTime=$isShowTime, isShowAvatar=$isShowAvatar)"
}
