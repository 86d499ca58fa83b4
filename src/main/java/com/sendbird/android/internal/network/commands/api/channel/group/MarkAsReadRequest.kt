/*
 * Describes a PUT that marks a group channel's messages as read for the current user, whose id
 * goes in the JSON body.
 */
package com.sendbird.android.internal.network.commands.api.channel.group

import com.sendbird.android.internal.network.commands.PutRequest
import com.sendbird.android.internal.network.commands.api.API
import com.sendbird.android.internal.utils.addIfNonNull
import com.sendbird.android.internal.utils.toRequestBody
import com.sendbird.android.internal.utils.urlEncodeUtf8
import com.google.gson.JsonObject
import okhttp3.RequestBody
import com.sendbird.android.user.User

internal class MarkAsReadRequest(
    val channelUrl: String,
    override val currentUser: User?
) : PutRequest {
    override val url = API.GROUPCHANNELS_CHANNELURL_MESSAGES_MARKASREAD.publicUrl()
        .format(channelUrl.urlEncodeUtf8())
    override val isCurrentUserRequired = true

    override val requestBody: RequestBody
        get() = JsonObject().apply {
            addIfNonNull("user_id", currentUser?.userId)
        }.toRequestBody()
}
