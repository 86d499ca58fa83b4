/*
 * Adds a drawable to the base time span and lets callers move either end in place; the drawable's
 * UUID identifies the effect for the lookups and removals in Effects.
 */
package com.fenriro.sdk.ve.effects

import com.fenriro.sdk.core.effects.EffectDrawable
import com.fenriro.sdk.ve.domain.TimeBundle
import java.util.UUID

open class TypedTimedEffect<T : EffectDrawable>(
    val drawable: T,
    startW: Int,
    startT: Int,
    startTotal: Int,
    endW: Int,
    endT: Int,
    endTotal: Int
) : BaseTimedEffect(startW, startT, startTotal, endW, endT, endTotal) {

    fun provideUuid(): UUID {
        return drawable.uuid
    }

    /**
     * Moves the end of this existing instance, so every stack that holds it sees the change.
     */
    fun setEnd(endTimeBundle: TimeBundle, total: Int) {
        endWindow = endTimeBundle.window
        endTime = endTimeBundle.time
        endTotal = total
    }

    /**
     * Moves the start window, time and total together, so the three stay consistent.
     */
    fun setStart(startTimeBundle: TimeBundle, total: Int) {
        startWindow = startTimeBundle.window
        startTime = startTimeBundle.time
        startTotal = total
    }

    override fun toString(): String {
        return "drawable = $drawable + ${super.toString()}"
    }
}
