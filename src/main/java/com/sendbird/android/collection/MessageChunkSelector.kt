/*
 * Stateless function object that returns a group channel's message chunk, which may be null.
 */
package com.sendbird.android.collection

import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.internal.message.MessageChunk

private object MessageChunkSelector : (GroupChannel) -> MessageChunk? {
    override operator fun invoke(it: GroupChannel): MessageChunk? = it.messageChunk
}
