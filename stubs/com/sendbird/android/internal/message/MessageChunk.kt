// Stand-in for the chat SDK's MessageChunk (com.sendbird.android.internal.message; the SDK is served by no
// registry): the time range of a channel's messages that is known to be complete.
package com.sendbird.android.internal.message

import com.sendbird.android.message.BaseMessage

internal class MessageChunk(oldestTs: Long, latestTs: Long, prevSynced: Boolean = false) {
    var oldestTs: Long = oldestTs
    var latestTs: Long = latestTs
    /** Everything before oldestTs has been loaded too. */
    var prevSynced: Boolean = prevSynced

    fun contains(ts: Long): Boolean = ts in oldestTs..latestTs

    fun contains(messages: List<BaseMessage>): Boolean = messages.all { contains(it.createdAt) }

    /** Whether this chunk ends before [other] begins. */
    fun isOlderThan(other: MessageChunk): Boolean = latestTs < other.oldestTs

    /** Widens this chunk by [other] if the two touch or overlap; returns whether it changed. */
    @Synchronized
    fun merge(other: MessageChunk): Boolean {
        if (other.latestTs < oldestTs || other.oldestTs > latestTs) return false
        val before = Triple(oldestTs, latestTs, prevSynced)
        if (other.oldestTs <= oldestTs) prevSynced = other.prevSynced || (other.oldestTs == oldestTs && prevSynced)
        oldestTs = minOf(oldestTs, other.oldestTs)
        latestTs = maxOf(latestTs, other.latestTs)
        return before != Triple(oldestTs, latestTs, prevSynced)
    }

    override fun toString(): String = "MessageChunk(oldestTs=$oldestTs, latestTs=$latestTs, prevSynced=$prevSynced)"
}

/** [a] merged with [b]; either alone when the other is null, or null when both are. */
internal fun mergedOrNew(a: MessageChunk?, b: MessageChunk?): MessageChunk? {
    if (a == null) return b
    if (b == null) return a
    val merged = MessageChunk(a.oldestTs, a.latestTs, a.prevSynced)
    return if (merged.merge(b)) merged else if (a.isOlderThan(b)) b else a
}
