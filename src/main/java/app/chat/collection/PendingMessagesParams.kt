/*
 * Pairs a mutable list of pending messages, which its holder can change in place, with a read-only
 * list of messages.
 */
package app.chat.collection

import com.sendbird.android.message.BaseMessage

data class PendingMessagesParams(
   val currentPendingMessages: MutableList<BaseMessage>,
   val messages: List<BaseMessage>
) {
   override fun toString(): String =
      "Params(currentPendingMessages=$currentPendingMessages, messages=$messages)"
}
