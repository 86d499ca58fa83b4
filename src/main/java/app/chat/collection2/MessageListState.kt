/*
 * Holds the message and pending-message lists a chat screen last showed, plus the callbacks that
 * receive recomputed lists. Its handler reads these lists on every collection event, and the
 * pending-list helpers below build their changes the same way. The lists change only through
 * updateParams. So the owner must pass back each list it receives before the next event, or that
 * event is computed from the old lists.
 */
package app.chat.collection2

import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.message.BaseMessage
import timber.log.Timber

class MessageListState(
    currentMessages: List<BaseMessage>,
    currentPendingMessages: List<BaseMessage>,
    val onMarkAsRead: () -> Unit,
    val onMessagesUpdated: (List<BaseMessage>) -> Unit,
    val onPendingMessagesUpdated: (List<BaseMessage>) -> Unit,
    val onChannelUpdated: (GroupChannel) -> Unit,
    val onChannelDeleted: () -> Unit,
    val onHugeGapDetected: () -> Unit,
) {
    /**
     * The handler is built before the lists are assigned; this works because its constructor only
     * stores the reference.
     */
    val handler = CollectionEventHandler(this)
    var currentMessages: List<BaseMessage> = currentMessages
        private set

    var currentPendingMessages: List<BaseMessage> = currentPendingMessages
        private set

    fun updateParams(currentMessages: List<BaseMessage>, pendingMessages: List<BaseMessage>) {
        if (Timber.treeCount > 0) Timber.d("updateParams: ${currentMessages.size}, ${pendingMessages.size}")
        this.currentMessages = currentMessages
        this.currentPendingMessages = pendingMessages
    }

    fun removePendingMessages(list: List<BaseMessage>) {
        if (Timber.treeCount > 0) Timber.d("deletePendingMessages: ${list.size}")
        // Maps requestId to position; requestIds in the list that match no pending message are
        // ignored.
        val pendingIndexes = currentPendingMessages.mapIndexed { index, message -> Pair(message.requestId, index) }.toMap()
        val resultPendingMessages = ArrayList<BaseMessage>().apply { addAll(currentPendingMessages) }
        list.forEach { message ->
            pendingIndexes[message.requestId]
                ?.let { index -> resultPendingMessages.remove(currentPendingMessages[index]) }
        }
        // The callback fires even when nothing was removed.
        onPendingMessagesUpdated(resultPendingMessages)
    }

    fun updatePendingMessages(list: List<BaseMessage>) {
        if (Timber.treeCount > 0) Timber.d("updatePendingMessages: ${list.size}")
        val resultPendingMessages = currentPendingMessages.toMutableList()
        val pendingIndexes = currentPendingMessages.mapIndexed { index, message -> Pair(message.requestId, index) }.toMap()
        list.forEach { message ->
            pendingIndexes[message.requestId]
                ?.let { index -> resultPendingMessages[index] = message }
        }
        onPendingMessagesUpdated(resultPendingMessages)
    }
}
