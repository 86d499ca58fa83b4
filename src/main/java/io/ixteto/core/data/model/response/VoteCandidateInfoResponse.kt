package io.ixteto.core.data.model.response

import od.Json
import od.JsonClass

/**
 * The JSON key celpickVoteCandidateId is exposed under the shorter name id.
 */
@JsonClass(generateAdapter = true)
data class VoteCandidateInfoResponse(
    @Json(name = "celpickVoteCandidateId") val id: Int?
)
