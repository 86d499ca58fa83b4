/*
 * Builds a SearchSection from a possibly null feed container, taking the description and thumbnail
 * from its nested play info, which stay null when the container or play is missing, and the items
 * from feedList through toSectionItems.
 */
package io.ixteto.core.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import io.ixteto.core.data.model.SearchSection
import extensions.orZero as toIntOrZero

/**
 * Every field is nullable, so a JSON object missing any key still parses.
 */
@JsonClass(generateAdapter = true)
data class FeedContainerResponse(
    @Json(name = "id") val id: Int?,
    @Json(name = "feedCount") val feedCount: Int?,
    @Json(name = "feedList") val feedList: List<SimpleFeedResponse>?,
    @Json(name = "name") val name: String?,
    @Json(name = "play") val play: FeedInfoResponse?,
)

/**
 * 섹션 정보
 */
fun FeedContainerResponse?.toSearchSection(): SearchSection = SearchSection(
    id = this?.id.toIntOrZero(),
    feedCount = this?.feedCount.toIntOrZero(),
    name = this?.name.orEmpty(),
    description = this?.play?.description,
    thumbnailUrl = this?.play?.thumbnailUrl,
    items = this?.feedList.toSectionItems()
)
