/*
 * Holds a received message row for any BaseMessage, with its sender's profile id, avatar and
 * display flags. The adapter shows it with the receive-message layout.
 */
package app.chat.send

import com.sendbird.android.message.BaseMessage

data class MessageItem(
    override val id: String,
    val profileId: Int,
    val message: BaseMessage,
    val avatar: String,
    val isShowDate: Boolean,
    val isShowTime: Boolean,
    val isShowAvatar: Boolean,
) : ChatItem {
    /** The row's values under the names its holder reads them by. */
    val isFollowed get() = isShowDate
    /**
     * Each alias reads its underlying property. For example, caption returns avatar, and
     * isShowStatus returns isShowTime.
     */
    val caption get() = avatar
    val isShowStatus get() = isShowTime
    val isVerified get() = isShowAvatar

    override fun toString(): String =
        "ReceiveMessageData(id=$id, profileId=$profileId, message=$message, avatar=$avatar, " +
            "isShowDate=$isShowDate, isShowTime=$isShowTime, isShowAvatar=$isShowAvatar)"
}
