/*
 * Final step of a load of previous messages: it reads the shared error and result references, then
 * either refreshes the collection and reports the loaded messages, or reports only the error.
 */
package com.sendbird.android.collection

import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.BaseMessagesHandler
import java.util.concurrent.atomic.AtomicReference

private class LoadPreviousResultCallback(
    private val errorRef: AtomicReference<SendbirdException?>,
    private val collection: BaseMessageCollection<*>,
    private val handler: BaseMessagesHandler?,
    private val loadResult: AtomicReference<LoadResult?>,
) : (BaseMessageCollection<*>) -> Unit {
    override operator fun invoke(it: BaseMessageCollection<*>) {
        val e = errorRef.get()
        // A null error means success, so loadResult must already be set at this point or the !!
        // throws. The handler gets the messages before the sent-message update, and that update is
        // skipped when its list is empty.
        if (e == null) {
            collection.notifyDataSetChanged()
            handler?.onResult(loadResult.get()!!.messages, null)
            val upsertToSentMessages = loadResult.get()!!.upsertToSentMessages
            if (upsertToSentMessages.isNotEmpty()) {
                collection.notifyMessagesUpdated(CollectionEventSource.EVENT_MESSAGE_SENT, upsertToSentMessages)
            }
        } else {
            handler?.onResult(null, e)
        }
    }
}
