/*
 * Holds one music category's id, name and icon image URL, each null when the JSON omits it.
 */
package io.ixteto.core.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MusicCategoryResponse(
    @Json(name = "id") val id: Int?,
    @Json(name = "name") val name: String?,
    @Json(name = "iconImageUrl") val iconImageUrl: String?
)
