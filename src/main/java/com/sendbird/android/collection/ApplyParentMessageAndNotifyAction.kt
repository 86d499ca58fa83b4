/*
 * Callback that tells the captured collection one pending child message was added locally, using
 * the pending-created event source.
 */
package com.sendbird.android.collection

import com.sendbird.android.message.BaseMessage

internal class ApplyParentMessageAndNotifyAction(
    private val collection: BaseMessageCollection<*>,
    private val childMessage: BaseMessage
) : (BaseMessageCollection<*>) -> Unit {
    /**
     * Ignores its argument and notifies the collection given at construction.
     */
    override fun invoke(it: BaseMessageCollection<*>) {
        collection.notifyMessagesAdded(
            source = CollectionEventSource.LOCAL_MESSAGE_PENDING_CREATED,
            messages = listOf(childMessage)
        )
    }
}
