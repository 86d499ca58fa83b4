/*
 * Summarises a wallet: total points, a linkage flag and its point history entries.
 */
package io.ixteto.core.data.model

data class WalletHistory(
    val totalPoints: Double,
    val isFanCLinked: Boolean,
    val pointHistoryList: List<PointHistory>
)
