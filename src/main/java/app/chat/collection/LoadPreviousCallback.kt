/*
 * Callbacks for loading older messages: onResult receives each page, onNotHasPrevious fires when
 * hasPrevious is false, and onFailed defaults to the shared previous-page logger.
 */
package app.chat.collection

import chat.ChatErrorLogger

import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.message.BaseMessage

data class LoadPreviousCallback(
  val onFailed: (SendbirdException?) -> Unit = ChatErrorLogger.PREVIOUS_LOGGER,
  val onResult: (List<BaseMessage>) -> Unit,
  val onNotHasPrevious: () -> Unit
) {
  override fun toString(): String =
    "Callback(onFailed=$onFailed, onResult=$onResult, onNotHasPrevious=$onNotHasPrevious)"
}
