package io.ixteto.core.data.model.response

import gc.NotNull

import io.ixteto.core.data.model.PointHistory

import sb.orFalse

/**
 * pointTitle is filled from pointTransactionType, so both hold the same string; null receiver
 * returns PointHistory().
 */
fun PointHistoryResponse?.toModel(): PointHistory {
    return this?.run {
        PointHistory(
            nickname = nickname ?: "",
            point = point ?: 0.0,
            pointTransactionType = pointTransactionType ?: "",
            pointTitle = pointTransactionType ?: "",
            profileId = profileId.NotNull(),
            transactionDateTime = transactionDateTime ?: "",
            isIn = isIn.orFalse()
        )
    } ?: PointHistory()
}
