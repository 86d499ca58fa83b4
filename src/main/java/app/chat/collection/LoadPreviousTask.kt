package app.chat.collection

import logging.AppLogger

import usecase.TextBinder

class LoadPreviousTask : TextBinder<LoadPreviousParams, LoadPreviousCallback>() {
  /**
   * With a null collection only the first log line is written and no callback runs; with no
   * previous page, onNotHasPrevious fires without a load.
   */
  override fun execute(params: LoadPreviousParams, callback: LoadPreviousCallback) {
    AppLogger.logger.log("execute")
    params.messageCollection?.let { collection ->
      AppLogger.logger.log("collection not null")
      if (collection.hasPrevious) {
        collection.loadPrevious(MessagesResultHandler(callback, MessagesResultHandler.MESSAGES_PREVIOUS_TYPE))
      } else {
        AppLogger.logger.log("onNotHasPrevious")
        callback.onNotHasPrevious()
      }
    }
  }
}
