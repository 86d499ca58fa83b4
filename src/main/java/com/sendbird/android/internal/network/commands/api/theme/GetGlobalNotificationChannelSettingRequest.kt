/*
 * Describes a parameterless GET for the global notification channel settings, flagged as not
 * needing a current user.
 */
package com.sendbird.android.internal.network.commands.api.theme

import com.sendbird.android.internal.network.commands.GetRequest
import com.sendbird.android.internal.network.commands.api.API

internal class GetGlobalNotificationChannelSettingRequest : GetRequest {
    override val isCurrentUserRequired = false
    override val url: String = API.NOTIFICATIONS_SETTINGS.publicUrl()
}
