// Stand-in for the chat SDK's SortedMessageList (com.sendbird.android.internal.message; the SDK is served by
// no registry): messages kept in creation order, one per message id.
package com.sendbird.android.internal.message

import com.sendbird.android.SortOrder
import com.sendbird.android.message.BaseMessage

internal class SortedMessageList(private val order: SortOrder) {
    private val list = mutableListOf<BaseMessage>()

    val comparator: Comparator<BaseMessage> = Comparator { a, b ->
        val c = a.createdAt.compareTo(b.createdAt).let { if (it != 0) it else a.messageId.compareTo(b.messageId) }
        if (order == SortOrder.DESC) -c else c
    }

    val size: Int @Synchronized get() = list.size

    @Synchronized
    fun isEmpty(): Boolean = list.isEmpty()

    @Synchronized
    fun clear() = list.clear()

    @Synchronized
    operator fun get(messageId: Long): BaseMessage? = list.firstOrNull { it.messageId == messageId }

    @Synchronized
    fun contains(message: BaseMessage): Boolean = list.any { it.messageId == message.messageId }

    val oldestMessage: BaseMessage? @Synchronized get() = list.minByOrNull { it.createdAt }
    val latestMessage: BaseMessage? @Synchronized get() = list.maxByOrNull { it.createdAt }

    @Synchronized
    fun copyToList(): List<BaseMessage> = list.toList()

    @Synchronized
    fun filter(predicate: (BaseMessage) -> Boolean): List<BaseMessage> = list.filter(predicate)

    @Synchronized
    fun addAll(messages: Collection<BaseMessage>) {
        insertAllIfNotExist(messages)
    }

    /** Inserts the messages whose ids are not held yet; returns those, in order. */
    @Synchronized
    fun insertAllIfNotExist(messages: Collection<BaseMessage>): List<BaseMessage> {
        val ids = list.mapTo(HashSet()) { it.messageId }
        val inserted = messages.filter { ids.add(it.messageId) }
        list.addAll(inserted)
        list.sortWith(comparator)
        return inserted.sortedWith(comparator)
    }

    @Synchronized
    fun updateIfExist(message: BaseMessage): Boolean {
        val index = list.indexOfFirst { it.messageId == message.messageId }
        if (index < 0) return false
        list[index] = message
        list.sortWith(comparator)
        return true
    }

    @Synchronized
    fun updateAllIfExist(messages: Collection<BaseMessage>): List<BaseMessage> = messages.filter { updateIfExist(it) }

    @Synchronized
    fun removeAllIfExist(messages: Collection<BaseMessage>): List<BaseMessage> =
        messages.mapNotNull { removeByMessageId(it.messageId) }

    @Synchronized
    fun removeByMessageId(messageId: Long): BaseMessage? {
        val index = list.indexOfFirst { it.messageId == messageId }
        return if (index < 0) null else list.removeAt(index)
    }

    @Synchronized
    fun removeAllByMessageId(messageIds: Collection<Long>): List<BaseMessage> = messageIds.mapNotNull { removeByMessageId(it) }

    /** Removes the messages created before [ts]; returns them. */
    @Synchronized
    fun removeAllBefore(ts: Long): List<BaseMessage> {
        val removed = list.filter { it.createdAt < ts }
        list.removeAll(removed)
        return removed
    }

    @Synchronized
    fun getCountBefore(ts: Long, including: Boolean): Int = list.count { if (including) it.createdAt <= ts else it.createdAt < ts }

    @Synchronized
    fun getCountAfter(ts: Long, including: Boolean): Int = list.count { if (including) it.createdAt >= ts else it.createdAt > ts }
}
