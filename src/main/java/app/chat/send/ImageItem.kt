/*
 * Holds a received picture message row with its sender's profile id, avatar and three display
 * flags. The adapter shows it with the receive-image layout and matches it by its message.
 */
package app.chat.send

import com.sendbird.android.message.FileMessage

data class ImageItem(
    override val id: String,
    val profileId: Int,
    val message: FileMessage,
    val avatar: String,
    val isShowDate: Boolean,
    val isShowTime: Boolean,
    val isShowAvatar: Boolean,
) : ChatItem {
    /** The row's values under the names its holder reads them by. */
    val isPrivate get() = isShowDate
    /**
     * Each alias reads its underlying property, so an alias stays in step after copy(). For
     * example, caption returns avatar and isFollowing returns isShowTime.
     */
    val caption get() = avatar
    val isFollowing get() = isShowTime
    val isVerified get() = isShowAvatar
    val userId get() = profileId

    override fun toString(): String =
        "ReceiveImageData(id=$id, profileId=$profileId, message=$message, avatar=$avatar, " +
            "isShowDate=$isShowDate, isShowTime=$isShowTime, isShowAvatar=$isShowAvatar)"
}
