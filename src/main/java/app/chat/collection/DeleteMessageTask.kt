/*
 * Deletes a message from its channel and sends the result through CompletionCallback with
 * DELETE_TYPE, so it reaches DeleteMessageCallback. A null channel fails at once.
 */
package app.chat.collection

import usecase.TextBinder

class DeleteMessageTask : TextBinder<DeleteMessageParams, DeleteMessageCallback>() {

  override fun execute(params: DeleteMessageParams, callback: DeleteMessageCallback) {
    val channelUse = params.channel
    if (channelUse == null) {
      callback.onFailed(Throwable("Channel is null!"))
      return
    }
    channelUse.deleteMessage(params.message, CompletionCallback(callback, CompletionCallback.DELETE_TYPE))
  }
}
