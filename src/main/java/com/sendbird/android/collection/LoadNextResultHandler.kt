/*
 * Delivers the result of loading next messages. It reads the error and the load result from shared
 * atomic references, then either reports success or passes the error to the optional handler.
 */
package com.sendbird.android.collection

import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.BaseMessagesHandler
import com.sendbird.android.internal.log.Logger
import java.util.concurrent.atomic.AtomicReference

internal class LoadNextResultHandler(
    private val errorRef: AtomicReference<SendbirdException>,
    private val collection: BaseMessageCollection<*>,
    private val handler: BaseMessagesHandler?,
    private val loadResult: AtomicReference<LoadResult>
) : (BaseMessageCollection<*>) -> Unit {
    override fun invoke(it: BaseMessageCollection<*>) {
        // A null error means success, and loadResult must then hold a value; the data-set change
        // is notified before the handler gets the loaded messages.
        errorRef.get().let { e ->
            if (e == null) {
                collection.notifyDataSetChanged()
                handler?.onResult(loadResult.get().messages, null)
                // Messages upserted to sent are then reported as updates, only when the list is
                // non-empty.
                loadResult.get().upsertToSentMessages.let { messages ->
                    if (messages.isNotEmpty()) {
                        Logger.e("notify updated (SENT)")
                        collection.notifyMessagesUpdated(
                            source = CollectionEventSource.EVENT_MESSAGE_SENT,
                            messages = messages
                        )
                    }
                }
            } else {
                handler?.onResult(null, e)
            }
        }
    }
}
