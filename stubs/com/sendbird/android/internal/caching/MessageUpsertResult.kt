// Stand-in for the chat SDK's MessageUpsertResult (com.sendbird.android.internal.caching; the SDK is served by
// no registry): how storing a message changed its sending state, and the local copy it replaced.
package com.sendbird.android.internal.caching

import com.sendbird.android.message.BaseMessage

internal data class MessageUpsertResult(
    val deletedMessage: BaseMessage?,
    val upsertedMessage: BaseMessage,
    val type: UpsertType,
) {
    enum class UpsertType {
        NOTHING, PENDING_CREATED, PENDING_TO_FAILED, FAILED_TO_PENDING, PENDING_TO_SUCCEEDED, FAILED_TO_SUCCEEDED, TRANSLATED
    }
}
