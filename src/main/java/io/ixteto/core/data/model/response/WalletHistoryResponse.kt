/*
 * Moshi-parsed wallet history: point total, a linked flag and a list of point entries.
 */
package io.ixteto.core.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The JSON keys differ from the property names in case and wording.
 */
@JsonClass(generateAdapter = true)
data class WalletHistoryResponse(
    @Json(name = "totalPoint") val totalPoints: Double?,
    @Json(name = "isFancLinked") val isFanCLinked: Boolean?,
    @Json(name = "pointTransactionHistoryList") val pointHistoryList: List<PointHistoryResponse>?,
)
