/*
 * Builds a GET request for the UI kit configuration endpoint, sending the app id as a query
 * parameter and needing no current user.
 */
package com.sendbird.android.internal.network.commands.api.uikit

import com.sendbird.android.internal.network.commands.GetRequest
import com.sendbird.android.internal.network.commands.api.API
import com.sendbird.android.internal.utils.urlEncodeUtf8

internal class GetUIKitConfigurationRequest(
    val appId: String
) : GetRequest {
    override val url = API.SDK_UIKIT_CONFIGURATION.publicUrl()

    override val isCurrentUserRequired = false

    /**
     * Uses the raw app id if encoding returns null.
     */
    override val params = mapOf(
        ("app_id" to (appId.urlEncodeUtf8() ?: appId)),
    )
}
