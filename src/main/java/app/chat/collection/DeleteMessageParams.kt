/*
 * Holds the message to delete and its channel. DeleteMessageTask turns a null channel into an
 * onFailed call.
 */
package app.chat.collection

import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.message.BaseMessage

data class DeleteMessageParams(
    val channel: GroupChannel?,
    val message: BaseMessage
) {
    override fun toString(): String =
        "Params(channel=$channel, message=$message)"
}
