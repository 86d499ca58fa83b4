/*
 * Builds the GET request for a page of notification templates. Single-valued query keys come from
 * params, and the optional keys list travels separately through paramsWithListValue. Both maps are
 * rebuilt from the stored params and token on each read.
 */
package com.sendbird.android.internal.network.commands.api.theme

import com.sendbird.android.internal.network.commands.GetRequest
import com.sendbird.android.internal.network.commands.api.API
import com.sendbird.android.internal.utils.putIf
import com.sendbird.android.params.NotificationTemplateListParams

internal class GetNotificationTemplateListRequest(
    token: String?,
    private val notificationTemplateListParams: NotificationTemplateListParams
) : GetRequest {
    /**
     * A null token is stored as empty, so the params getter needs only one emptiness check to
     * leave it out.
     */
    private val token = token ?: ""
    override val isCurrentUserRequired = false
    override val url: String = API.NOTIFICATIONS_TEMPLATES.publicUrl()

    override val params: MutableMap<String, String>
        get() = mutableMapOf<String, String>().apply {
            // Along with the caller's limit and reverse, every request asks for UI templates and
            // color variables, ordered by updated_at.
            put("limit", notificationTemplateListParams.limit.toString())
            put("reverse", notificationTemplateListParams.reverse.toString())
            put("show_ui_template", "true")
            put("show_color_variables", "true")
            put("order", "updated_at")
            if (this@GetNotificationTemplateListRequest.token.isNotEmpty()) {
                put("token", this@GetNotificationTemplateListRequest.token)
            }
        }

    override val paramsWithListValue: MutableMap<String, Collection<String>>
        get() = mutableMapOf<String, Collection<String>>().apply {
            // Keys become a multi-valued entry only when the list is non-null and non-empty;
            // otherwise the returned map stays empty.
            notificationTemplateListParams.keys?.also {
                putIf("keys", it) { it.isNotEmpty() }
            }
        }
}
