package io.ixteto.core.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import extensions.orZero
import io.ixteto.core.data.model.Channel

/**
 * The channel object of a chat push payload; every field is nullable so a partial object still
 * parses.
 */
@JsonClass(generateAdapter = true)
data class ChannelResponse(
    @Json(name = "name")
    val name: String?,
    @Json(name = "channel_unread_message_count")
    val channelUnreadMessageCount: Int?,
    @Json(name = "channel_url")
    val channelUrl: String?,
)

// Missing strings become empty and a missing count zero.
fun ChannelResponse.toChannel(): Channel = Channel(
    channelName = name ?: "",
    channelUnreadCount = channelUnreadMessageCount.orZero(),
    channelUrl = channelUrl ?: "",
)
