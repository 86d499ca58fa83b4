/*
 * Builds a POST that pins one message in a group channel. The channel URL is encoded and the
 * message ID is put into the path, and no current user is needed.
 */
package com.sendbird.android.internal.network.commands.api.message

import com.sendbird.android.internal.network.commands.PostRequest
import com.sendbird.android.internal.network.commands.api.API
import com.sendbird.android.internal.utils.toRequestBody
import com.sendbird.android.internal.utils.urlEncodeUtf8
import com.google.gson.JsonObject
import okhttp3.RequestBody

internal class PinMessageRequest(channelUrl: String, messageId: Long) : PostRequest {
    override val url: String =
        API.GROUPCHANNELS_CHANNELURL_MESSAGES_MESSAGEID_PIN.publicUrl()
            .format(channelUrl.urlEncodeUtf8(), messageId)
    /**
     * A new empty JSON object body is built on every read.
     */
    override val requestBody: RequestBody
        get() = JsonObject().toRequestBody()
    override val isCurrentUserRequired: Boolean = false
}
