// Stand-in for the chat SDK's upsert helper (com.sendbird.android.internal.utils; the SDK is served by no
// registry).
package com.sendbird.android.internal.utils

import com.sendbird.android.internal.caching.MessageUpsertResult
import com.sendbird.android.message.BaseMessage

/** The messages that went from pending or failed to sent. */
internal fun List<MessageUpsertResult>.filterMapToSentMessages(): List<BaseMessage> = filter {
    it.type == MessageUpsertResult.UpsertType.PENDING_TO_SUCCEEDED || it.type == MessageUpsertResult.UpsertType.FAILED_TO_SUCCEEDED
}.map { it.upsertedMessage }
