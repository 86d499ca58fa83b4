/*
 * Holds a sent picture message row. Its toString uses the name SendImageData, and its isShowTime
 * flag also counts toward content equality.
 */
package app.chat.send

import com.sendbird.android.message.FileMessage

data class FileMessageItem(
    override val id: String,
    val message: FileMessage,
    val isShowDate: Boolean,
    val isShowTime: Boolean,
) : ChatItem {
    override fun toString(): String =
        "SendImageData(id=$id, message=$message, isShowDate=$isShowDate, isShowTime=$isShowTime)"
}
