/*
 * A chat row that holds a message and two display flags. Rows are compared by value, so two rows
 * with the same id, message and flags count as equal.
 */
package app.chat.send

import com.sendbird.android.message.BaseMessage

class TextMessageItem(
    override val id: String, val message: BaseMessage,
    val isShowDate: Boolean, val isShowTime: Boolean
) : ChatItem {
    /** The row's flags under the names its holder reads them by. */
    val isUnread get() = isShowDate
    val isHighlighted get() = isShowTime


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextMessageItem) return false

        if (id != other.id) return false
        if (message != other.message) return false
        if (isShowDate != other.isShowDate) return false
        if (isShowTime != other.isShowTime) return false

        return true
    }

    override fun hashCode(): Int {
        // Every field that equals compares is folded in with multiplier 31, so equal rows always
        // hash alike. A flag adds 1 when true and 0 when false.
        var result = id.hashCode()
        result = 31 * result + message.hashCode()
        result = 31 * result + (if (isShowDate) 1 else 0)
        result = 31 * result + (if (isShowTime) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "SendMessageData(id=$id, message=$message, isShowDate=$isShowDate, isShowTime=$isShowTime)"
    }
}
