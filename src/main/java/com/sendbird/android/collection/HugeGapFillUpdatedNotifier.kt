/*
 * Callback that reports messages upserted to sent during a huge-gap fill as updated, using the
 * message-sent event source rather than the fill source.
 */
package com.sendbird.android.collection

import com.sendbird.android.message.BaseMessage

internal class HugeGapFillUpdatedNotifier(
    private val collection: BaseMessageCollection<*>,
    private val upsertedToSentMessages: List<BaseMessage>
) : (BaseMessageCollection<*>) -> Unit {
    override operator fun invoke(it: BaseMessageCollection<*>) {
        collection.notifyMessagesUpdated(
            source = CollectionEventSource.EVENT_MESSAGE_SENT,
            messages = upsertedToSentMessages
        )
    }
}
