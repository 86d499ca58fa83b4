/*
 * Delivers the result of the initialize API load to the optional handler, reading the error and
 * load result from shared atomic references when it runs.
 */
package com.sendbird.android.collection

import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.MessageCollectionInitHandler
import java.util.concurrent.atomic.AtomicReference

internal class InitializeApiResult(
    private val apiError: AtomicReference<SendbirdException?>,
    private val collection: BaseMessageCollection<*>,
    private val handler: MessageCollectionInitHandler?,
    private val apiLoadResult: AtomicReference<LoadResult>
) : (BaseMessageCollection<*>) -> Unit {
    override fun invoke(it: BaseMessageCollection<*>) {
        // A null error means success, and apiLoadResult must then hold a value; the data-set
        // change is notified before the handler receives the loaded messages.
        apiError.get().let { e ->
            if (e == null) {
                collection.notifyDataSetChanged()
                handler?.onApiResult(apiLoadResult.get().messages, null)
                // Messages upserted to sent are reported as updates only after onApiResult, and an
                // empty list sends no update.
                apiLoadResult.get().upsertToSentMessages.let { messages ->
                    if (messages.isNotEmpty()) {
                        collection.notifyMessagesUpdated(
                            source = CollectionEventSource.EVENT_MESSAGE_SENT,
                            messages = messages
                        )
                    }
                }
            } else {
                handler?.onApiResult(null, e)
            }
        }
    }
}
