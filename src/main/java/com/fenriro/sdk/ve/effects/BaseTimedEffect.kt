/*
 * Describes an effect's active span as a start and an end point, each a window and a time within
 * that window, plus a running total kept for each end; subclasses add the drawable, and callers
 * test playback positions with isIncludesIn.
 */
package com.fenriro.sdk.ve.effects

import com.fenriro.sdk.ve.domain.TimeBundle

open class BaseTimedEffect(
    var startWindow: Int,
    var startTime: Int,
    var startTotal: Int,
    var endWindow: Int,
    var endTime: Int,
    var endTotal: Int,
) {

    /**
     * Int.MAX_VALUE in either end field marks an open-ended span; the constructor defaults in both
     * subclasses set this.
     */
    val isNotFinished: Boolean
        get() = endWindow == INFINITY || endTime == INFINITY

    /**
     * Both ends are inclusive: with start (2,100) and end (4,50), the bundle (3,0) is inside,
     * (2,100) and (4,50) are inside, and (4,60) is outside.
     */
    fun isIncludesIn(timeBundle: TimeBundle): Boolean {
        val timeWindowPart = timeBundle.window.compareTo(startWindow)
        // A window strictly between the start and end windows needs no time check.
        return if (timeWindowPart > 0 && timeBundle.window < endWindow) {
            true
        } else if (timeBundle.window == startWindow && timeBundle.window == endWindow) {
            val partTime = timeBundle.time.compareTo(startTime)
            partTime >= 0 && timeBundle.time <= endTime
        } else if (timeBundle.window == startWindow) {
            timeBundle.time >= startTime
        } else {
            timeBundle.window == endWindow &&
                timeBundle.time <= endTime
        }
    }

    override fun toString(): String {
        return ", startWindow = $startWindow, startTime = $startTime, startTotal = $startTotal" +
            ", endWindow = $endWindow, endTime = $endTime, endTotal = $endTotal"
    }

    companion object {

        private const val INFINITY = Int.MAX_VALUE
    }
}
