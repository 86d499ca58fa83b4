/*
 * Predicate that is true for a message whose parentMessageId equals the messageId of the parent
 * message given at construction.
 */
package com.sendbird.android.collection

import com.sendbird.android.message.BaseMessage

private class ParentMessageMatcher(
    private val parentMessage: BaseMessage,
) : (BaseMessage) -> Boolean {
    override operator fun invoke(it: BaseMessage): Boolean {
        return it.parentMessageId == parentMessage.messageId
    }
}
