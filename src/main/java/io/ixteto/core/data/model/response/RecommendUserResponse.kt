/*
 * Moshi-decoded recommended user. All fields are nullable, and the nested feed object is decoded
 * with the adapter for FeedResponse, so it may be null.
 */
package io.ixteto.core.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RecommendUserResponse(
    @Json(name = "id")           val id: Int?,
    @Json(name = "type")         val type: String?,
    @Json(name = "nickname")     val nickname: String?,
    @Json(name = "name")         val name: String?,
    @Json(name = "thumbnailUrl") val thumbnailUrl: String?,
    @Json(name = "point")        val point: Int?,
    @Json(name = "feed")         val feed: FeedResponse?,
)
