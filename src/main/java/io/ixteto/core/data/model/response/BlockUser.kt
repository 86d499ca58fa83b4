/*
 * User entry decoded from JSON by a Moshi-generated adapter.
 */
package io.ixteto.core.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only name and thumbnailUrl may be null; a missing or null id, type, nickname or
 * isFollowingRequest makes decoding throw.
 */
@JsonClass(generateAdapter = true)
data class BlockUser(
    @Json(name = "id") val id: Int,
    @Json(name = "type") val type: String,
    @Json(name = "nickname") val nickname: String,
    @Json(name = "name") val name: String?,
    @Json(name = "thumbnailUrl") val thumbnailUrl: String?,
    @Json(name = "isFollowingRequest") val isFollowingRequest: Boolean,
)
