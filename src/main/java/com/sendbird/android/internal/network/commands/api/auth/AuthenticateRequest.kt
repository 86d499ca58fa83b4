/*
 * Builds the POST login request for one user. The user id goes into the login URL path, the
 * constructor flags and app id become the JSON body, and an access token, when present, goes into
 * a header. Body and header are getters, so each read rebuilds them from the stored fields.
 */
package com.sendbird.android.internal.network.commands.api.auth

import com.sendbird.android.internal.constant.Service
import com.sendbird.android.internal.network.commands.PostRequest
import com.sendbird.android.internal.network.commands.api.API
import com.sendbird.android.internal.utils.addIfNotEmpty
import com.sendbird.android.internal.utils.toRequestBody
import com.sendbird.android.internal.utils.urlEncodeUtf8
import com.google.gson.JsonObject
import okhttp3.RequestBody

internal class AuthenticateRequest(
    userId: String,
    private val appId: String,
    private val accessToken: String?,
    private val expiringSession: Boolean,
    private val services: List<Service>,
    private val useLocalCache: Boolean,
    private val includeExtraData: String
) : PostRequest {
    override val url = API.USERS_USERID_LOGIN.publicUrl().format(userId.urlEncodeUtf8())
    /**
     * All four flags are off, so this request does not wait for a session key, a current user or a
     * connection, and does not attempt a session refresh.
     */
    override val autoRefreshSession = false
    override val isSessionKeyRequired = false
    override val isCurrentUserRequired = false
    override val waitUntilConnected = false

    override val requestBody: RequestBody
        get() = JsonObject().apply {
            addProperty("expiring_session", expiringSession)
            addIfNotEmpty("services", services.map { it.value })
            addProperty("include_logi", true)
            addProperty("include_extra_data", includeExtraData)
            addProperty("uikit_config", true)
            addProperty("use_local_cache", useLocalCache)
            addProperty("app_id", appId)
        }.toRequestBody()

    override val customHeader: Map<String, String>
        get() = buildMap {
            // A null or empty token yields an empty map, so no Access-Token header is sent.
            if (!accessToken.isNullOrEmpty()) {
                put("Access-Token", accessToken)
            }
        }
}
