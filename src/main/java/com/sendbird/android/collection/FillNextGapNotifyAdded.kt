/*
 * Callback that tells the captured collection the messages gathered while filling the next gap
 * were added, tagged with the message-fill source.
 */
package com.sendbird.android.collection

import com.sendbird.android.message.BaseMessage

internal class FillNextGapNotifyAdded(
    private val collection: BaseMessageCollection<*>,
    private val localExcludedMessages: List<BaseMessage>
) : (BaseMessageCollection<*>) -> Unit {
    override fun invoke(it: BaseMessageCollection<*>) {
        collection.notifyMessagesAdded(
            CollectionEventSource.MESSAGE_FILL,
            localExcludedMessages
        )
    }
}
