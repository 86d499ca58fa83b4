package io.ixteto.core.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The nested feedList and play objects stay nullable and unconverted here.
 */
@JsonClass(generateAdapter = true)
data class FeedContainerResponse(
    @Json(name = "id") val id: Int?,
    @Json(name = "feedCount") val feedCount: Int?,
    @Json(name = "feedList") val feedList: List<SimpleFeedResponse>?,
    @Json(name = "name") val name: String?,
    @Json(name = "play") val play: FeedInfoResponse?,
)
