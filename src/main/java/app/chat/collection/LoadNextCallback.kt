/*
 * Callbacks for loading newer messages: onResult gets each page, onNotHasNext fires when none
 * remain, and onFailed defaults to the shared next-page logger.
 */
package app.chat.collection

import chat.ChatErrorLogger

import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.message.BaseMessage

data class LoadNextCallback(
   val onFailed: (SendbirdException?) -> Unit = ChatErrorLogger.NEXT_LOGGER,
   val onResult: (List<BaseMessage>) -> Unit,
   val onNotHasNext: () -> Unit
) {
   override fun toString(): String =
      "Callback(onFailed=$onFailed, onResult=$onResult, onNotHasNext=$onNotHasNext)"
}
