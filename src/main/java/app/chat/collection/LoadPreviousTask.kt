/*
 * Loads the previous page of a collection when hasPrevious is true and otherwise calls
 * onNotHasPrevious, logging each step with Timber.
 */
package app.chat.collection

import timber.log.Timber

import usecase.TextBinder

class LoadPreviousTask : TextBinder<LoadPreviousParams, LoadPreviousCallback>() {
  override fun execute(params: LoadPreviousParams, callback: LoadPreviousCallback) {
    Timber.d("execute")
    // With a null collection, only the first log line is written and no callback runs.
    params.messageCollection?.let { collection ->
      Timber.d("collection not null")
      if (collection.hasPrevious) {
        collection.loadPrevious(MessagesResultHandler(callback, MessagesResultHandler.MESSAGES_PREVIOUS_TYPE))
      } else {
        Timber.d("onNotHasPrevious")
        callback.onNotHasPrevious()
      }
    }
  }
}
