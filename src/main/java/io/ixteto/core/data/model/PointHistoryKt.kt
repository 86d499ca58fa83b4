/*
 * Maps a wallet-history response into the WalletHistory model and replaces absent values with
 * defaults.
 */
@file:JvmName("PointHistoryKt")

package io.ixteto.core.data.model

import io.ixteto.core.data.model.response.WalletHistoryResponse
import io.ixteto.core.data.model.response.toModel
import extensions.orFalse

/**
 * A null totalPoints becomes 0.0 and a null pointHistoryList becomes an empty list; otherwise each
 * entry goes through the imported toModel in the same order.
 */
fun WalletHistoryResponse.toModel(): WalletHistory {
    // A missing isFanCLinked becomes false.
    return WalletHistory(
        totalPoints = this.totalPoints?.toDouble() ?: 0.0,
        isFanCLinked = this.isFanCLinked.orFalse(),
        pointHistoryList = this.pointHistoryList?.map { it.toModel() } ?: listOf(),
    )
}
