/*
 * Pairs a level type with its daily maximum watch-to-earn points; both fields are non-null.
 */
package io.ixteto.core.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MaxWtePointPerLevelResponse(
    @Json(name = "type") val type: String,
    @Json(name = "dailyWatchToEarnMaxPoint") val maxPoint: Int
)
