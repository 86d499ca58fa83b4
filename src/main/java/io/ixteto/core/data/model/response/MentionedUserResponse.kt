/*
 * Describes a mentioned user read from snake_case JSON keys; every field is nullable, so absent
 * keys yield null.
 */
package io.ixteto.core.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MentionedUserResponse(
    @Json(name = "nickname")
    val nickname: String?,
    @Json(name = "profile_url")
    val profileUrl: String?,
    @Json(name = "require_auth_for_profile_image")
    val requireAuthForProfileImage: Boolean?,
    @Json(name = "user_id")
    val userId: String?,
)
