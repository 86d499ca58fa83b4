/*
 * Moshi JSON shape holding the three upload URLs returned for a video post; any of them may be
 * absent.
 */
package io.ixteto.core.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UploadVideoResponse(
    @Json(name = "thumbnailUploadUrl") val thumbnailUploadUrl: String?,
    @Json(name = "feedUploadUrl") val feedUploadUrl: String?,
    @Json(name = "soundUploadUrl") val soundUploadUrl: String?
)
