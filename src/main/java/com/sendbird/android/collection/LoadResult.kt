/*
 * Holds one load's messages as a new mutable copy, plus a list of messages to update as sent.
 */
package com.sendbird.android.collection

import com.sendbird.android.message.BaseMessage

internal class LoadResult(
    _messages: List<BaseMessage> = emptyList(),
    val upsertToSentMessages: List<BaseMessage> = emptyList()
) {
    val messages: MutableList<BaseMessage>

    init {
        messages = _messages.toMutableList()
    }
}
