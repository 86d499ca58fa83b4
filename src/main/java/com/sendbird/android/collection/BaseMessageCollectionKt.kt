@file:JvmName("BaseMessageCollectionKt")

package com.sendbird.android.collection

import com.sendbird.android.internal.log.Logger
import com.sendbird.android.message.BaseMessage
import kotlin.math.max
import kotlin.math.min

/**
 * Reads only the first and last elements, so the result is correct only if the collection is
 * sorted by createdAt, in either direction.
 */
internal fun Collection<BaseMessage>.getLatestTsIfSorted(): Long {
    Logger.dev("getLatestTs(). size: $size")

    // An empty collection returns 0, so it never counts as newer than a real timestamp.
    if (isEmpty()) {
        return 0L
    }

    val firstMessage = first()
    val lastMessage = last()

    Logger.dev(
        "getLatestTs(). firstMessage: [${firstMessage.messageId}/${firstMessage.createdAt}], " +
            "lastMessage: [${lastMessage.messageId}/${lastMessage.createdAt}]"
    )
    return max(firstMessage.createdAt, lastMessage.createdAt)
}

/**
 * Like getLatestTsIfSorted, this depends on sorted order and reads only the two ends.
 */
internal fun Collection<BaseMessage>.getOldestTsIfSorted(): Long {
    Logger.dev("getOldestTs(). size: $size")

    // An empty collection returns Long.MAX_VALUE, so it never counts as older than a real
    // timestamp.
    if (isEmpty()) {
        return Long.MAX_VALUE
    }

    val firstMessage = first()
    val lastMessage = last()

    Logger.dev(
        "getOldest(). firstMessage: [${firstMessage.messageId}/${firstMessage.createdAt}], " +
            "lastMessage: [${lastMessage.messageId}/${lastMessage.createdAt}]"
    )
    return min(firstMessage.createdAt, lastMessage.createdAt)
}

/**
 * Helper function to determine if more messages could be loaded
 *
 * Note: The messages must be sorted by creation time.
 *
 * @return true if the list holds at least [requestLimit] messages and [endTs] lies outside their timestamp range, false otherwise
 */
internal fun List<BaseMessage>.shouldFillMore(requestLimit: Int = 100, endTs: Long): Boolean {
    val msg =
        "BaseMessageCollection::shouldFillMore(). list size=${size}, requestLimit: $requestLimit, endTs=$endTs"
    Logger.dev(msg)

    // Fewer messages than requestLimit means the load returned everything, so there is nothing
    // more to fill.
    if (this.size < requestLimit) {
        return false
    }

    val tsRange = tsRangeIfSorted()
    // Fill more only when endTs lies outside the closed range. For example, range 100..200 with
    // endTs 250 gives true, and endTs 150 gives false.
    return !(endTs <= tsRange.last && tsRange.first <= endTs)
}

/**
 * Return the smallest and largest timestamps of the list.
 */
private fun Collection<BaseMessage>.tsRangeIfSorted(): LongRange {
    // An empty list would give the range MAX_VALUE..0, which contains nothing, but shouldFillMore
    // returns early before it gets here.
    return LongRange(getOldestTsIfSorted(), getLatestTsIfSorted())
}
