/*
 * Loads the next page of a collection when one exists and otherwise calls onNotHasNext. Results
 * come back through MessagesResultHandler with the next-page tag.
 */
package app.chat.collection

import usecase.TextBinder

class LoadNextTask : TextBinder<LoadNextParams, LoadNextCallback>() {
  override fun execute(params: LoadNextParams, callback: LoadNextCallback) {
    params.messageCollection?.let { collection ->
      if (collection.hasNext) {
        collection.loadNext(MessagesResultHandler(callback, MessagesResultHandler.MESSAGES_NEXT_TYPE))
      } else {
        callback.onNotHasNext()
      }
    }
  }
}
