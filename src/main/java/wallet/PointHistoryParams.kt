/*
 * Point history filter with an optional type and an epoch-second range. toString prints it as
 * Params(...).
 */
package wallet

data class PointHistoryParams(
    val type: String?,
    val startEpochSecond: Long,
    val endEpochSecond: Long
) {
    override fun toString(): String =
        "Params(type=$type, startEpochSecond=$startEpochSecond, endEpochSecond=$endEpochSecond)"
}
