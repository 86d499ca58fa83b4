/*
 * Moshi shape that exposes the longer candidate-id JSON key as id.
 */
package io.ixteto.core.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VoteCandidateInfoResponse(
    @Json(name = "celpickVoteCandidateId") val id: Int?
)
