/*
 * Builds a PUT request that updates the push device details for one push token of the current
 * user. The URL is fixed at construction, while the JSON body with manufacturer and OS version is
 * rebuilt on every read.
 */
package com.sendbird.android.internal.network.commands.api.user.pushtoken

import com.sendbird.android.internal.network.commands.PutRequest
import com.sendbird.android.internal.network.commands.api.API
import com.sendbird.android.internal.user.PushData
import com.sendbird.android.internal.user.PushDeviceInfo
import com.sendbird.android.internal.utils.toRequestBody
import com.sendbird.android.internal.utils.urlEncodeUtf8
import com.google.gson.JsonObject
import okhttp3.RequestBody
import com.sendbird.android.user.User

internal class UpdateDevicePushInfoRequest(
    pushData: PushData,
    val pushDeviceInfo: PushDeviceInfo,
    override val currentUser: User?,
) : PutRequest {
    /**
     * The user id and token are URL-encoded; the token type is inserted unencoded.
     */
    override val url = API.USERS_USERID_PUSH_UPDATE.publicUrl()
        .format(
            currentUser?.userId?.urlEncodeUtf8(),
            pushData.tokenType,
            pushData.token.urlEncodeUtf8(),
        )

    override val requestBody: RequestBody
        get() = JsonObject().apply {
            addProperty("device_manufacturer", pushDeviceInfo.manufacturer)
            addProperty("device_os", pushDeviceInfo.osVersion)
        }.toRequestBody()
}
