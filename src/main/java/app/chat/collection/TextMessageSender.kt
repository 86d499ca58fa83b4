/*
 * Builds user message params from TextMessageParams, sends them on the given channel, and passes
 * the sent message or the error to the callback.
 */
package app.chat.collection

import com.sendbird.android.params.UserMessageCreateParams

import usecase.TextBinder

class TextMessageSender: TextBinder<TextMessageParams, FileMessageCallback>() {
    override fun execute(params: TextMessageParams, callback: FileMessageCallback) {
        val (message, channel) = params
        val createParams = UserMessageCreateParams().also {
            // Surrounding whitespace is trimmed, so "  hi " is sent as "hi".
            it.message = message.trim()
            // Copied as is, so the default 0 from TextMessageParams is passed through.
            it.parentMessageId = params.parentMessageId
        }
        channel.sendUserMessage(createParams) { userMessage, e ->
            if (e != null) {
                callback.onFailed(e)
            } else {
                callback.onSuccess(userMessage)
            }
        }
    }
}
