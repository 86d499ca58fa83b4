/*
 * Turns message-collection callbacks into new message and pending-message lists for a
 * MessageListState. Each callback reads the state's current lists, builds changed copies and hands
 * them back through the state's callbacks. The state's own lists change only when its owner calls
 * updateParams. Events are sorted by the context's sending status: sent messages go to the main
 * list, while pending, failed and cancelled ones go to the pending list. Channel updates, channel
 * deletion and huge gaps are passed straight through.
 */
package app.chat.collection2

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.collection.BaseChannelContext
import com.sendbird.android.collection.BaseMessageContext
import com.sendbird.android.collection.GroupChannelContext
import com.sendbird.android.collection.MessageContext
import com.sendbird.android.handler.MessageCollectionHandler
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.SendingStatus
import timber.log.Timber

/**
 * Keeps no lists of its own; it reads fresh ones from the state on each event.
 */
class CollectionEventHandler(
    private val collection: MessageListState,
) : MessageCollectionHandler {
    override fun onChannelDeleted(context: BaseChannelContext, channelUrl: String) {
        // The cast throws ClassCastException for any context that is not a group channel context,
        // so this handler serves group channels only.
        context as GroupChannelContext
        // The treeCount check skips building the log string when no Timber tree is planted.
        if (Timber.treeCount > 0) Timber.d("onChannelDeleted")
        collection.onChannelDeleted()
    }

    override fun onChannelUpdated(context: BaseChannelContext, channel: BaseChannel) {
        context as GroupChannelContext
        channel as GroupChannel
        if (Timber.treeCount > 0) Timber.d("onChannelUpdated")
        collection.onChannelUpdated(channel)
    }

    override fun onHugeGapDetected() {
        if (Timber.treeCount > 0) Timber.d("onHugeGapDetected")
        collection.onHugeGapDetected()
    }

    override fun onMessagesAdded(context: BaseMessageContext, channel: BaseChannel, messages: List<BaseMessage>) {
        context as MessageContext
        channel as GroupChannel
        if (Timber.treeCount > 0) Timber.d("onMessagesAdded state: ${context.messagesSendingStatus.value}")
        when (context.messagesSendingStatus) {
            SendingStatus.SUCCEEDED -> {
                if (Timber.treeCount > 0) Timber.d("addMessages: ${messages.size}")
                // The result starts as a copy, so the state's list is never changed in place.
                val resultMessages = collection.currentMessages.toMutableList()
                // Each new message goes in at the index that indexOfFirstWithCreatedAt returns for
                // its createdAt; when that index is negative, the message is left out of the
                // result.
                messages.forEach { newMessage ->
                    resultMessages.indexOfFirstWithCreatedAt(newMessage.createdAt)
                        .takeIf { index -> index > -1 }
                        ?.let { index ->
                            resultMessages.add(index, newMessage)
                        }
                }
                collection.onMessagesUpdated(resultMessages)
                // Mark-as-read follows every batch of sent messages, even when none of them was
                // inserted.
                collection.onMarkAsRead()
            }
            SendingStatus.PENDING -> {
                // Pending messages are appended after the existing ones, with no check for
                // duplicates.
                val resultPendingMessages = buildList {
                    addAll(collection.currentPendingMessages)
                    addAll(messages)
                }
                collection.onPendingMessagesUpdated(resultPendingMessages)
            }
            else -> {

            }
        }
    }

    override fun onMessagesDeleted(context: BaseMessageContext, channel: BaseChannel, messages: List<BaseMessage>) {
        context as MessageContext
        channel as GroupChannel
        if (Timber.treeCount > 0) Timber.d("onMessagesDeleted state: ${context.messagesSendingStatus.value}")
        when (context.messagesSendingStatus) {
            SendingStatus.SUCCEEDED -> {
                if (Timber.treeCount > 0) Timber.d("deleteMessages: ${messages.size}")
                val resultMessages = collection.currentMessages.toMutableList()
                // Maps each messageId to its position; when an id repeats, the last position wins.
                val currentMessages = collection.currentMessages.mapIndexed { index, message -> Pair(message.messageId, index) }.toMap()
                // Each deleted message removes the shown message at its mapped position, and ids
                // not in the list are skipped.
                messages.forEach { message ->
                    currentMessages[message.messageId]
                        ?.let { index -> resultMessages.remove(collection.currentMessages[index]) }
                }
                collection.onMessagesUpdated(resultMessages)
            }
            SendingStatus.FAILED -> {
                // Deleted messages that had failed to send leave the pending list, matched by
                // requestId.
                collection.removePendingMessages(messages)
            }
            else -> {

            }
        }
    }

    override fun onMessagesUpdated(context: BaseMessageContext, channel: BaseChannel, messages: List<BaseMessage>) {
        context as MessageContext
        channel as GroupChannel
        if (Timber.treeCount > 0) Timber.d("onMessagesUpdated state: ${context.messagesSendingStatus.value}")
        when (context.messagesSendingStatus) {
            SendingStatus.SUCCEEDED -> {
                if (Timber.treeCount > 0) Timber.d("updateSucceededMessages: ${messages.size}")
                val currentPendingMessages = collection.currentPendingMessages.mapIndexed { index, message -> Pair(message.requestId, index) }.toMap()
                val currentMessages = collection.currentMessages.mapIndexed { index, message -> Pair(message.messageId, index) }.toMap()
                val resultMessages = collection.currentMessages.toMutableList()
                val resultPendingMessages = collection.currentPendingMessages.toMutableList()
                if (Timber.treeCount > 0) Timber.d("Init: resultMessages: ${resultMessages.size}, resultPendingMessages: ${resultPendingMessages.size}")
                // For example, with pending [A, requestId 7] and shown [B, messageId 3], an update
                // with requestId 7 is appended to the shown list and A leaves pending, while an
                // update with messageId 3 replaces B in place.
                messages.forEach { message ->
                   currentPendingMessages
                        .get(message.requestId)
                        ?.let { index ->
                            resultMessages.add(message)
                            resultPendingMessages.remove(collection.currentPendingMessages[index])
                            // Skips the messageId lookup, so a message just moved out of pending
                            // does not also overwrite a shown entry.
                            return@forEach
                        }

                    currentMessages
                        .get(message.messageId)
                        ?.let { index -> resultMessages[index] = message }
                }
                if (Timber.treeCount > 0) Timber.d("Result: resultMessages: ${resultMessages.size}, resultPendingMessages: ${resultPendingMessages.size}")
                collection.onMessagesUpdated(resultMessages)
                // Both lists are reported, the main list first, even when no message matched.
                collection.onPendingMessagesUpdated(resultPendingMessages)
            }
            SendingStatus.PENDING -> {
                // Pending updates replace entries in place, matched by requestId.
                collection.updatePendingMessages(messages)
            }
            SendingStatus.FAILED -> {
                collection.updatePendingMessages(messages)
            }
            SendingStatus.CANCELED -> {
                // Cancelled messages leave the pending list.
                collection.removePendingMessages(messages)
            }
            else -> {

            }
        }
    }
}
