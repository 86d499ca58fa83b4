/*
 * Holds a feed entry's id, small thumbnail and read count, which Moshi decodes and which are then
 * mapped into search section items.
 */
package io.ixteto.core.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SimpleFeedResponse(
    @Json(name = "id")
    val id: Int?,
    @Json(name = "smallThumbnailUrl")
    val smallThumbnailUrl: String?,
    @Json(name = "readCount")
    val readCount: Int?,
)
