/*
 * Receives a page of messages from a collection load and forwards it to a LoadNextCallback or a
 * LoadPreviousCallback, chosen by the integer tag it was built with.
 */
package app.chat.collection

import chat.ChatErrorLogger

import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.BaseMessagesHandler
import com.sendbird.android.message.BaseMessage

import timber.log.Timber

class MessagesResultHandler<T : Any>(
    private val callback: T,
    private val type: Int
) : BaseMessagesHandler {
    override fun onResult(messages: List<BaseMessage>?, e: SendbirdException?) {
        // Any tag other than MESSAGES_NEXT_TYPE is treated as a previous-page load. The callback
        // must match the tag, or the cast throws.
        when (type) {
            MESSAGES_NEXT_TYPE -> {
                callback as LoadNextCallback
                // Errors go to the shared ChatErrorLogger lambda rather than the callback's
                // onFailed. A null list without an error calls nothing.
                if(e != null){
                    ChatErrorLogger.NEXT_LOGGER(e)
                }else if(messages != null){
                    callback.onResult(messages)
                }
            }
            else -> {
                callback as LoadPreviousCallback
                if (e != null) {
                    Timber.d("failed: ${e.message}")
                    ChatErrorLogger.PREVIOUS_LOGGER(e)
                } else {
                    Timber.d("success: ${messages?.size}")
                    if (messages != null) {
                        callback.onResult(messages)
                    }
                }
            }
        }
    }

    companion object {
        const val MESSAGES_NEXT_TYPE = 0
        const val MESSAGES_PREVIOUS_TYPE = 1
    }
}
