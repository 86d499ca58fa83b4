/*
 * Sends a file message on the channel carried by the params and reports the outcome through the
 * callback, calling onSuccess without the returned message.
 */
package app.chat.collection

import usecase.TextBinder
import app.chat.collection.SuccessCallback as FileMessageSendCallback

class FileMessageSender: TextBinder<FileMessageParams, FileMessageSendCallback>() {
    override fun execute(params: FileMessageParams, callback: FileMessageSendCallback) {
        // Destructuring follows the data class order: first the creation params, then the channel.
        val (fileParams, channel) = params
        channel.sendFileMessage(fileParams) { receivedMessage, e ->
            if (e != null) {
                callback.onFailed(e)
            } else {
                callback.onSuccess()
            }
        }
    }
}
