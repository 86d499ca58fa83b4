/*
 * Hashtag as decoded from JSON, with its feed count, a nested list of FeedResponse entries and a
 * FeedInfoResponse under play; every field may be null.
 */
package io.ixteto.core.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HashtagResponse(
    @Json(name = "id") val id: Int?,
    @Json(name = "name") val name: String?,
    @Json(name = "feedCount") val feedCount: Int?,
    @Json(name = "feedList") val feedList: List<FeedResponse>?,
    @Json(name = "play") val play: FeedInfoResponse?
)
