/*
 * Moshi-parsed JSON shape for a daily featured profile entry; every field is nullable, so absent
 * keys parse as null instead of failing.
 */
package io.ixteto.core.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TodayCelebResponse(
    @Json(name = "feedId") val feedId: Int?,
    @Json(name = "id") val id: Int?,
    @Json(name = "profile") val profileResponse: ProfileResponse?,
    @Json(name = "voteDay") val voteDay: String?
)
