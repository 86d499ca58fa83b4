/*
 * Decodes a banner payload with nullable fields via Moshi and converts it to the Banner model.
 */
package io.ixteto.core.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import io.ixteto.core.data.model.Banner

@JsonClass(generateAdapter = true)
data class BannerResponse(
    @Json(name = "id") val id: Int?,
    @Json(name = "imageUrl") val imageUrl: String?,
    @Json(name = "linkUrl") val linkUrl: String?,
    @Json(name = "clickTrackingCode") val clickTrackingCode: String?,
)

/**
 * A null id becomes 0 and null strings become empty, so Banner never receives nulls.
 */
fun BannerResponse.toModel() = Banner(
    id = id ?: 0,
    imageUrl = imageUrl.orEmpty(),
    linkUrl = linkUrl.orEmpty(),
    clickTrackingCode = clickTrackingCode.orEmpty()
)
