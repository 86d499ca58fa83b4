/*
 * Moshi-parsed vote result holding only a nullable voteDay string.
 */
package io.ixteto.core.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VoteResponse(
    @Json(name = "voteDay") val voteDay: String?,
)
