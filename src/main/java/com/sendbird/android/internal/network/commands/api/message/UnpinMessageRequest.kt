/*
 * Builds a DELETE on the same pin path that the pin request posts to, so it reverses a pin for
 * that channel and message, and it needs no current user.
 */
package com.sendbird.android.internal.network.commands.api.message

import com.sendbird.android.internal.network.commands.DeleteRequest
import com.sendbird.android.internal.network.commands.api.API
import com.sendbird.android.internal.utils.urlEncodeUtf8

internal class UnpinMessageRequest(
    channelUrl: String,
    messageId: Long,
) : DeleteRequest {
    override val url: String =
        API.GROUPCHANNELS_CHANNELURL_MESSAGES_MESSAGEID_PIN.publicUrl()
            .format(channelUrl.urlEncodeUtf8(), messageId)
    override val isCurrentUserRequired: Boolean = false
}
