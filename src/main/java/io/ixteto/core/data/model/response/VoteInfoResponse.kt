/*
 * Moshi-parsed vote details: id, fee, vote count, vote day and the voted candidate, all nullable.
 */
package io.ixteto.core.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The voted candidate arrives under the JSON key celpickVoteHistory.
 */
@JsonClass(generateAdapter = true)
data class VoteInfoResponse(
    @Json(name = "id") val id: Int?,
    @Json(name = "fee") val fee: Int?,
    @Json(name = "voteCount") val voteCount: Int?,
    @Json(name = "voteDay") val voteDay: String?,
    @Json(name = "celpickVoteHistory") val votedCandidate: VoteCandidateInfoResponse?,
)
