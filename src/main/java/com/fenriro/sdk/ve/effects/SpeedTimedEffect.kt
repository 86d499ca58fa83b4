/*
 * Pairs a speed drawable with a time span; the default end has window 0 and time Int.MAX_VALUE, so
 * a span built with defaults reports isNotFinished.
 */
package com.fenriro.sdk.ve.effects

import com.fenriro.sdk.core.effects.SpeedEffectDrawable
import com.fenriro.sdk.ve.domain.TimeBundle

class SpeedTimedEffect(
    effectDrawable: SpeedEffectDrawable,
    startTimeBundle: TimeBundle = TimeBundle(0, 0),
    startTotal: Int = 0,
    endTimeBundle: TimeBundle = TimeBundle(0, Int.MAX_VALUE),
    endTotal: Int = Int.MAX_VALUE
) : TypedTimedEffect<SpeedEffectDrawable>(
    effectDrawable,
    startTimeBundle.window,
    startTimeBundle.time,
    startTotal,
    endTimeBundle.window,
    endTimeBundle.time,
    endTotal
) {

    /**
     * Read from the drawable on each access, so changes to the drawable show here.
     */
    val speedValue: Float
        get() = drawable.speed

    override fun toString(): String {
        return "SpeedTimedEffect{${super.toString()}}"
    }
}
