/*
 * Holds the sender object of a notification payload for Moshi to decode; toSendbirdNotification
 * reads only its name.
 */
package io.ixteto.core.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SenderResponse(
    @Json(name = "id")
    val id: String?,
    @Json(name = "name")
    val name: String?,
    @Json(name = "profile_url")
    val profileUrl: String?,
    @Json(name = "require_auth_for_profile_image")
    val requireAuthForProfileImage: Boolean?
)
