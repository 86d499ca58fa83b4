/*
 * Top-level payload holding the result list and its paging counters; both are required, so a
 * missing data or pagination key fails decoding.
 */
package io.ixteto.core.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GiphyResponse(
    @Json(name = "data") val data: List<GiphyModelResponse>,
    @Json(name = "pagination") val pagination: GiphyPaginationResponse,
)
