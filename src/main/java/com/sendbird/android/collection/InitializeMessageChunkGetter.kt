/*
 * Function object that returns a group channel's message chunk, or null when the channel has none.
 */
package com.sendbird.android.collection

import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.internal.message.MessageChunk

internal object InitializeMessageChunkGetter : (GroupChannel) -> MessageChunk? {
    override operator fun invoke(it: GroupChannel) = it.messageChunk
}
