/*
 * Holds one vote candidate as parsed by Moshi: its id and vote count, both nullable.
 */
package io.ixteto.core.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VoteCandidateResponse(
    @Json(name = "id") val id: Int?,
    @Json(name = "voteCount") val voteCount: Int?,
)
