package chat

import logging.AppLogger

/**
 * Logs a failure for one chat operation chosen by branch: 0 next page, 1 previous page, 2 file
 * send, anything else text send.
 */
class ChatErrorLogger(private val branch: Int) : (Throwable?) -> Unit {

    override fun invoke(error: Throwable?) {
        when (branch) {
            0 -> AppLogger.logger.log("loadNextMessages - onFailed: ${error?.message}")
            1 -> AppLogger.logger.log("loadPreviousMessages - onFailed: ${error?.message}")
            2 -> AppLogger.logger.log("CHAT-FUNCTIONS: sendFileMessage - onFailed: ${error?.message}")
            4 -> AppLogger.logger.log("createMessageCollection - onFailed: ${error?.message}")
            else -> AppLogger.logger.log("sendTextMessage --> onFailed: ${error?.message}")
        }
    }

    /**
     * Shared stateless instances so callers need not allocate a logger per call.
     */
    companion object {
        val NEXT_LOGGER = ChatErrorLogger(0)
        val PREVIOUS_LOGGER = ChatErrorLogger(1)
        val FILE_LOGGER = ChatErrorLogger(2)
        val TEXT_LOGGER = ChatErrorLogger(3)
        val CREATE_COLLECTION_LOGGER = ChatErrorLogger(4)
    }
}
