/*
 * Holds a sound's metadata and playback URLs, which Moshi decodes from camelCase JSON keys through
 * a generated adapter.
 */
package io.ixteto.core.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * thumbnailUrl is the only var, so it can be reassigned after decoding while the other fields stay
 * fixed.
 */
@JsonClass(generateAdapter = true)
data class SoundResponse(
    @Json(name = "artist")
    val artist: String?,
    @Json(name = "id")
    val id: Int?,
    @Json(name = "mp3Url")
    val mp3Url: String?,
    @Json(name = "runningTime")
    val runningTime: Int?,
    @Json(name = "streamingUrl")
    val streamingUrl: String?,
    @Json(name = "title")
    val title: String?,
    @Json(name = "type")
    val type: String?,
    @Json(name = "useCount")
    val useCount: Int?,
    @Json(name = "thumbnailUrl")
    var thumbnailUrl: String?
)
