/*
 * Moshi-decoded vote-day result carrying the winner's point value and a nested candidate response,
 * all nullable.
 */
package io.ixteto.core.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ValbeTorResponse(
    @Json(name = "voteDay") val voteDay: String?,
    @Json(name = "voteWinnerPoint") val voteWinnerPoint: Double?,
    @Json(name = "celpickVoteCandidate") val celpickVoteCandidate: CelpickVoteCandidateResponse?
)
