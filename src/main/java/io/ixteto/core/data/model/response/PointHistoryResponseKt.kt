package io.ixteto.core.data.model.response

import extensions.orZero as NotNull

import io.ixteto.core.data.model.PointHistory

import extensions.orFalse

/**
 * rawTransactionType is filled from pointTransactionType, so both hold the same string; null receiver
 * returns PointHistory().
 */
fun PointHistoryResponse?.toModel(): PointHistory {
    return this?.run {
        PointHistory(
            nickname = nickname ?: "",
            point = point ?: 0.0,
            pointTransactionType = pointTransactionType ?: "",
            rawTransactionType = pointTransactionType ?: "",
            profileId = profileId.NotNull(),
            transactionDateTime = transactionDateTime ?: "",
            isIn = isIn.orFalse()
        )
    } ?: PointHistory()
}
