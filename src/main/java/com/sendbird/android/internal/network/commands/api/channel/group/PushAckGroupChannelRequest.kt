/*
 * Sends a push tracking id and a device token as JSON to the internal push delivery endpoint. An
 * optional temporary session key can be sent as a header.
 */
package com.sendbird.android.internal.network.commands.api.channel.group

import com.sendbird.android.internal.network.commands.PostRequest
import com.sendbird.android.internal.network.commands.api.API
import com.sendbird.android.internal.utils.toRequestBody
import com.google.gson.JsonObject
import okhttp3.RequestBody

internal class PushAckGroupChannelRequest(
    private val pushToken: String,
    internal val pushTrackingId: String,
    private val tempSessionKey: String?
) : PostRequest {
    override val url = API.PUSH_DELIVERY.url(isInternal = true)
    override val isCurrentUserRequired = false

    /**
     * A null or empty tempSessionKey gives an empty map, so no Session-Key header is sent. For
     * example, "abc" gives the single entry Session-Key=abc.
     */
    override val customHeader: Map<String, String>
        get() = tempSessionKey.orEmpty().takeIf { it.isNotEmpty() }?.let { mapOf("Session-Key" to it) }.orEmpty()

    override val requestBody: RequestBody
        get() = JsonObject().apply {
            addProperty("push_tracking_id", pushTrackingId)
            addProperty("device_token", pushToken)
        }.toRequestBody()
}
