/*
 * Pairs a success lambda with a failure lambda that defaults to the shared file logger.
 */
package app.chat.collection

import chat.ChatErrorLogger

import com.sendbird.android.exception.SendbirdException

data class SuccessCallback(
  val onSuccess: () -> Unit,
  val onFailed: (SendbirdException?) -> Unit = ChatErrorLogger.FILE_LOGGER
) {
  override fun toString(): String =
    "Callback(onSuccess=$onSuccess, onFailed=$onFailed)"
}
