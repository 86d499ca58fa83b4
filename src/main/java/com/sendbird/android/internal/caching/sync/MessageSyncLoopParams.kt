/*
 * Adds a starting timestamp and previous and next loop counts, both defaulting to 1, to message
 * sync parameters.
 */
package com.sendbird.android.internal.caching.sync

import com.sendbird.android.channel.BaseChannel

internal class MessageSyncLoopParams(
    channel: BaseChannel,
    trigger: MessageSyncTrigger,
    val startingTs: Long,
    val prevLoopCount: Int = 1,
    val nextLoopCount: Int = 1
) : MessageSyncParams(channel, trigger)
