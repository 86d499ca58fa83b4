package io.ixteto.core.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi decoding target for one ranked creator, with an adapter generated at compile time from the
 * JsonClass annotation. Every property is nullable, so a key that is absent or null in the JSON
 * decodes to null instead of failing. Each Json name matches its property name, so renaming a
 * property keeps the wire key. RankCreatorResponse.toModel in RankCreatorResponseKt turns these
 * nullable values into a RankCreator.
 */
@JsonClass(generateAdapter = true)
data class RankCreatorResponse(
    @Json(name = "id"                   ) val id                   : Int?,
    @Json(name = "down"                 ) val down                 : Int?,
    @Json(name = "followerCount"        ) val followerCount        : Int?,
    @Json(name = "isFollowingRequest"   ) val isFollowingRequest   : Boolean?,
    @Json(name = "isNewRanker"          ) val isNewRanker          : Boolean?,
    @Json(name = "name"                 ) val name                 : String?,
    @Json(name = "nickname"             ) val nickname             : String?,
    @Json(name = "point"                ) val point                : Int?,
    @Json(name = "rank"                 ) val rank                 : Int?,
    @Json(name = "thumbnailUrl"         ) val thumbnailUrl         : String?,
    @Json(name = "type"                 ) val type                 : String?,
    @Json(name = "up"                   ) val up                   : Int?,
    @Json(name = "videoFeedCount"       ) val videoFeedCount       : Int?
)
