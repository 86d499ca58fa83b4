/*
 * Turns three loaded results into the achieved points and the max point for the user's
 * watch-to-earn type.
 */
package app.stats

import io.ixteto.core.data.model.BaseResult
import io.ixteto.core.data.model.MaxWtePointPerLevel
import io.ixteto.core.data.model.Profile

// Pairs the achieved points with the max points of the user's watch-to-earn type.
suspend fun calculateMaxPoint(
    maxOR: BaseResult<*>?,
    achieveOR: BaseResult<*>?,
    userOR: BaseResult<*>?
): Pair<Double, Int> {
    // If any of the three results is null or not a Success, the pair falls back to (0.0, 0).
    if (
        maxOR is BaseResult.Success<*> &&
        achieveOR is BaseResult.Success<*> &&
        userOR is BaseResult.Success<*>
    ) {
        val levels = maxOR.data as Iterable<MaxWtePointPerLevel>
        val userTyp = (userOR.data as Profile).watchToEarnType

        // A watch-to-earn type with no matching level gives a target of 0.
        val target = levels.firstOrNull { it.type == userTyp }?.maxPoint ?: 0

        return Pair((achieveOR.data as Number).toDouble(), target)
    }

    return Pair(0.0, 0)
}
