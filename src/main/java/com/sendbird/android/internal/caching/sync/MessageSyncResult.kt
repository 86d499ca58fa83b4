/*
 * Holds one message sync step's direction, its optional new chunk, and the loop-again and
 * chunk-extended flags.
 */
package com.sendbird.android.internal.caching.sync

import com.sendbird.android.internal.message.MessageChunk

internal data class MessageSyncResult(
    val direction: MessageSync.Direction,
    val newMessageChunk: MessageChunk?,
    val runLoopAgain: Boolean,
    val isChunkExtended: Boolean
)
