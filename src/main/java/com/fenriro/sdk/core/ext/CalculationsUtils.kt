/*
 * Converts a 0–100 progress percentage into a position within a duration, e.g. 25 of 400 gives
 * 100.
 */
package com.fenriro.sdk.core.ext

object CalculationsUtils {
    fun correlatePosition(progress: Float, duration: Long): Float {
        return progress * duration / 100
    }

    fun correlatePosition(progress: Int, duration: Int): Int {
        return progress * duration / 100
    }
}
