package io.ixteto.core.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The vote's candidate inside a ValbeTorResponse; every field is nullable, toCandidate fills the
 * defaults.
 */
@JsonClass(generateAdapter = true)
data class CelpickVoteCandidateResponse(
    @Json(name = "feedId") val feedId: Int?,
    @Json(name = "isWin") val isWin: Boolean?,
    @Json(name = "ranking") val ranking: Int?,
)
