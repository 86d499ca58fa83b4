/*
 * Maps a failure callback's Throwable to a debug log line naming the chat operation that failed.
 * The class is itself a (Throwable?) -> Unit, and the companion keeps one shared instance per
 * branch.
 */
package chat

import timber.log.Timber

class ChatErrorLogger(private val branch: Int) : (Throwable?) -> Unit {

    override fun invoke(error: Throwable?) {
        when (branch) {
            0 -> Timber.d("loadNextMessages - onFailed: ${error?.message}")
            1 -> Timber.d("loadPreviousMessages - onFailed: ${error?.message}")
            2 -> Timber.d("CHAT-FUNCTIONS: sendFileMessage - onFailed: ${error?.message}")
            4 -> Timber.d("createMessageCollection - onFailed: ${error?.message}")
            else -> Timber.d("sendTextMessage --> onFailed: ${error?.message}")
        }
    }

    companion object {
        val NEXT_LOGGER = ChatErrorLogger(0)
        val PREVIOUS_LOGGER = ChatErrorLogger(1)
        val FILE_LOGGER = ChatErrorLogger(2)
        /**
         * Branch 3 has no case of its own, so TEXT_LOGGER reaches the else line. A null error logs
         * as "sendTextMessage --> onFailed: null".
         */
        val TEXT_LOGGER = ChatErrorLogger(3)
        val CREATE_COLLECTION_LOGGER = ChatErrorLogger(4)
    }
}
