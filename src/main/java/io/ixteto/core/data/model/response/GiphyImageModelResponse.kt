/*
 * Holds one image rendition as Moshi decodes it from JSON: its dimensions, byte sizes, frame
 * count, hash and links to the plain, mp4 and webp forms.
 */
package io.ixteto.core.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every field is nullable, so a missing key decodes to null.
 */
@JsonClass(generateAdapter = true)
data class GiphyImageModelResponse(
    @Json(name = "height") val height: Int?,
    @Json(name = "width") val width: Int?,
    @Json(name = "size") val size: Int?,
    @Json(name = "url") val url: String?,
    @Json(name = "mp4_size") val mp4_size: Int?,
    @Json(name = "mp4") val mp4: String?,
    @Json(name = "webp_size") val webp_size: Int?,
    @Json(name = "webp") val webp: String?,
    @Json(name = "frames") val frames: Int?,
    @Json(name = "hash") val hash: String?,
)
