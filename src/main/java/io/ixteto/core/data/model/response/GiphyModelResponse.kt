/*
 * Describes one result by type, id, url and slug, with its renditions nested under images; unlike
 * its siblings it is not a data class.
 */
package io.ixteto.core.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class GiphyModelResponse(
    @Json(name = "type") val type: String?,
    @Json(name = "id") val id: String?,
    @Json(name = "url") val url: String?,
    @Json(name = "slug") val slug: String?,
    @Json(name = "images") val images: GiphyImageSetModelResponse?,
)
