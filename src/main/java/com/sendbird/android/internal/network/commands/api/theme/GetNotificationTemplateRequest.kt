/*
 * Describes the GET for a single notification template by key. The key is URL-encoded before it is
 * formatted into the path, and no current user is needed.
 */
package com.sendbird.android.internal.network.commands.api.theme

import com.sendbird.android.internal.network.commands.GetRequest
import com.sendbird.android.internal.network.commands.api.API
import com.sendbird.android.internal.utils.urlEncodeUtf8

internal class GetNotificationTemplateRequest(
    key: String
) : GetRequest {
    override val isCurrentUserRequired: Boolean = false
    override val url: String = API.NOTIFICATIONS_TEMPLATES_TEMPLATEID.publicUrl().format(key.urlEncodeUtf8())
}
