/*
 * Paging counters for a result list; all three are non-null Int, so Moshi fails decoding when any
 * key is missing.
 */
package io.ixteto.core.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GiphyPaginationResponse(
    @Json(name = "total_count") val total_count: Int,
    @Json(name = "count") val count: Int,
    @Json(name = "offset") val offset: Int,
)
