/*
 * Holds the message to resend and its channel. Unlike the delete params, this channel cannot be
 * null.
 */
package app.chat.collection

import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.message.BaseMessage

data class ResendMessageParams(
   val channel: GroupChannel,
   val message: BaseMessage
) {
   override fun toString(): String =
      "Params(channel=$channel, message=$message)"
}
