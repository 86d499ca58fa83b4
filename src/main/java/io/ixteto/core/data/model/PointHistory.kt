/*
 * One point-history entry; every field has a default, so it builds with no arguments, and only
 * pointTransactionType can be reassigned.
 */
package io.ixteto.core.data.model

data class PointHistory(
    val nickname: String? = "",
    val point: Double = 0.0,
    var pointTransactionType: String = "",
    val rawTransactionType: String = "",
    val profileId :Int = 0,
    val transactionDateTime: String = "",
    val isIn: Boolean = false,
)
