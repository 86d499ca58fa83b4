package io.ixteto.core.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Both flags are nullable, so a body that leaves either key out still parses.
 */
@JsonClass(generateAdapter = true)
data class FollowResponse(
    // 친구요청을 보냈는지 여부 (true : 보냄, false : 보내지 않음)
    @Json(name = "isRequest") val isRequest: Boolean?,
    // 친구요청을 수락했는지 여부 (true : 수락, false : 수락하지 않음)
    @Json(name = "isAccept") val isAccept: Boolean?
)
