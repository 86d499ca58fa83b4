/*
 * Pairs a visual drawable with a time span that by default runs from (0,0) to an open end, and can
 * copy itself with its current bounds.
 */
package com.fenriro.sdk.ve.effects

import com.fenriro.sdk.core.Copyable
import com.fenriro.sdk.core.effects.VisualEffectDrawable
import com.fenriro.sdk.ve.domain.TimeBundle

class VisualTimedEffect(
    effectDrawable: VisualEffectDrawable,
    startTimeBundle: TimeBundle = TimeBundle(0, 0),
    startTotal: Int = 0,
    endTimeBundle: TimeBundle = TimeBundle(Int.MAX_VALUE, Int.MAX_VALUE),
    endTotal: Int = Int.MAX_VALUE
) : TypedTimedEffect<VisualEffectDrawable>(
    effectDrawable,
    startTimeBundle.window,
    startTimeBundle.time,
    startTotal,
    endTimeBundle.window,
    endTimeBundle.time,
    endTotal
), Copyable<VisualTimedEffect> {

    override fun toString(): String {
        return "VisualTimedEffect{${super.toString()}}"
    }

    /**
     * The drawable is copied only when it is Copyable and its copy is a VisualEffectDrawable;
     * otherwise the copy shares the original drawable, and so the same UUID.
     */
    override fun createCopy(): VisualTimedEffect {
        val newDrawable = (drawable as? Copyable<*>)?.createCopy() as? VisualEffectDrawable
        return VisualTimedEffect(
            newDrawable ?: drawable,
            TimeBundle(startWindow, startTime),
            startTotal,
            TimeBundle(endWindow, endTime),
            endTotal
        )
    }
}
