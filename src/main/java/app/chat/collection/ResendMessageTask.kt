/*
 * Resends a user message or a file message on its channel and reports only errors to the callback.
 */
package app.chat.collection

import com.sendbird.android.handler.FileMessageHandler
import com.sendbird.android.handler.UserMessageHandler
import com.sendbird.android.message.FileMessage
import com.sendbird.android.message.UserMessage

import usecase.TextBinder

class ResendMessageTask : TextBinder<ResendMessageParams, ResendMessageCallback>() {

  override fun execute(params: ResendMessageParams, callback: ResendMessageCallback) {
    // Other message types match no branch and are skipped. A file message whose create params or
    // file is null is also skipped, and no callback runs.
    when (params.message) {
      is UserMessage -> params.channel.resendMessage(
        params.message,
        UserMessageHandler { _, e -> if (e != null) callback.onFailed(e) }
      )
      is FileMessage -> params.message.messageCreateParams?.file?.let { file ->
        params.channel.resendFileMessage(
          params.message,
          file,
          FileMessageHandler { _, e -> if (e != null) callback.onFailed(e) }
        )
      }
    }
  }
}
