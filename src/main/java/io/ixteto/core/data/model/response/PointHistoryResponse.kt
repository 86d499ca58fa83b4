/*
 * Moshi-decoded shape of one point-history entry, with every field nullable so that missing or
 * null JSON values arrive as null instead of failing the parse.
 */
package io.ixteto.core.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * generateAdapter has Moshi codegen build the adapter at compile time.
 */
@JsonClass(generateAdapter = true)
data class PointHistoryResponse(
    @Json(name = "nickname") val nickname: String?,
    @Json(name = "point") val point: Double?,
    @Json(name = "pointTransactionType") val pointTransactionType: String?,
    @Json(name = "profileId") val profileId: Int?,
    @Json(name = "transactionDateTime") val transactionDateTime: String?,
    @Json(name = "isIn") val isIn: Boolean?,
)
