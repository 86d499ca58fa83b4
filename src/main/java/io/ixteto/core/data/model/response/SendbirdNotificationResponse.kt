/*
 * Describes the JSON payload of a Sendbird push notification, including nested channel, sender,
 * recipient and mentioned-user objects, for Moshi to decode through a generated adapter. Every
 * property is nullable, so a JSON null for any key decodes without error, and
 * toSendbirdNotification later swaps those nulls for defaults.
 */
package io.ixteto.core.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SendbirdNotificationResponse(
    @Json(name = "app_id")
    val appId: String?,
    @Json(name = "audience_type")
    val audienceType: String?,
    @Json(name = "category")
    val category: String?,
    @Json(name = "channel")
    val channel: ChannelResponse?,
    @Json(name = "channel_type")
    val channelType: String?,
    @Json(name = "created_at")
    val createdAt: Long?,
    @Json(name = "custom_type")
    val customType: String?,
    @Json(name = "mentioned_users")
    val mentionedUsers: List<MentionedUserResponse>?,
    @Json(name = "message")
    val message: String?,
    @Json(name = "message_id")
    val messageId: Long?,
    @Json(name = "push_sound")
    val pushSound: String?,
    @Json(name = "push_title")
    val pushTitle: String?,
    @Json(name = "recipient")
    val recipient: RecipientResponse?,
    @Json(name = "sender")
    val sender: SenderResponse?,
    @Json(name = "type")
    val type: String?,
    @Json(name = "unread_message_count")
    val unreadMessageCount: Int?
)
