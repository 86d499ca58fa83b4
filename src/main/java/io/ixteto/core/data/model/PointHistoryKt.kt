@file:JvmName("PointHistoryKt")

package io.ixteto.core.data.model

import io.ixteto.core.data.model.response.WalletHistoryResponse
import io.ixteto.core.data.model.response.toModel

/**
 * Missing totals or list fall back to 0.0 and an empty list, so callers never handle null here.
 */
fun WalletHistoryResponse.toModel(): WalletHistory {
    // isFanCLinked goes through toBoolean, so any text other than "true" (any case), including
    // null, becomes false.
    return WalletHistory(
        totalPoints = this.totalPoints?.toDouble() ?: 0.0,
        isFanCLinked = this.isFanCLinked.toBoolean(),
        pointHistoryList = this.pointHistoryList?.map { it.toModel() } ?: listOf(),
    )
}
