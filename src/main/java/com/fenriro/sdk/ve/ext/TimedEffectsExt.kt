/*
 * Converts between source-video time and played time under speed effects, in milliseconds or as
 * Rational seconds. Time outside any finished effect counts one to one; time inside one is scaled
 * by its speed.
 */
package com.fenriro.sdk.ve.ext

import com.fenriro.sdk.core.domain.Rational
import com.fenriro.sdk.ve.effects.BaseTimedEffect
import com.fenriro.sdk.ve.effects.SpeedTimedEffect

import kotlin.math.max
import kotlin.math.min

/**
 * Its numerator doubles as the denominator that turns millisecond results back into seconds.
 */
private val ONE_SEC_MS_Q = Rational(1000, 1)

fun Iterable<SpeedTimedEffect>.getNormalPosition(initialPosition: Rational): Rational {
    return getNormalPosition((initialPosition * ONE_SEC_MS_Q).toLong(), 0L)
        .let { Rational(it, ONE_SEC_MS_Q.num) }
}

fun Iterable<SpeedTimedEffect>.getSpeedPosition(initialPosition: Rational): Rational {
    return getSpeedPosition((initialPosition * ONE_SEC_MS_Q).toLong(), 0L)
        .let { Rational(it, ONE_SEC_MS_Q.num) }
}

/**
 * Maps a played-time position to source time: with one speed-2 effect over 0 to 1000, 300 gives
 * 600, and 700 uses the whole effect (1000 source, 500 played) plus 200 more for 1200.
 */
fun Iterable<SpeedTimedEffect>.getNormalPosition(initialPositionMs: Long, offsetMs: Long = 0): Long {
    // variables are used to calculate normal position for original video
    var normalPosition = 0L
    var remainingFromSpeedEffect = initialPositionMs

    var prevEffect: BaseTimedEffect? = null

    for (effect: SpeedTimedEffect in this) {
        // Unfinished effects and those ending before the offset contribute nothing.
        if (effect.isNotFinished || offsetMs > effect.endTotal) continue

        //if effect starts before offset, the offset is used as the start of effect`s usage
        val effectStartTimeMs = max(effect.startTotal.toLong(), offsetMs)
        //time between current effect`s start and previous effect`s end
        var timeFromPrevEffectMs = if (prevEffect == null) {
            effectStartTimeMs - offsetMs
        } else {
            effectStartTimeMs - max(prevEffect.endTotal.toLong(), offsetMs)
        }

        // Clamping keeps overlapping effects from giving negative gaps and keeps a gap within the
        // remaining position.
        timeFromPrevEffectMs = timeFromPrevEffectMs.coerceIn(0, remainingFromSpeedEffect)

        normalPosition += timeFromPrevEffectMs
        remainingFromSpeedEffect -= timeFromPrevEffectMs
        val effectTiming = effect.endTotal - effectStartTimeMs
        // The position ends inside this effect, so the leftover played time is scaled up by the
        // speed.
        if (effectTiming/(effect.speedValue) > remainingFromSpeedEffect) {
            normalPosition += (effect.speedValue * remainingFromSpeedEffect).toLong()
            remainingFromSpeedEffect = 0
        } else {
            normalPosition += effectTiming
            remainingFromSpeedEffect -= (effectTiming / (effect.speedValue)).toLong()
        }

        if (remainingFromSpeedEffect == 0L) break

        prevEffect = effect
    }

    //usage of usual time after the end of last speed effect
    normalPosition += remainingFromSpeedEffect

    return normalPosition
}

/**
 * Inverse mapping: the source range from offset to offset plus position is clipped to each effect
 * and divided by its speed, so 1200 over the same speed-2 effect gives 500 plus 200, or 700.
 */
fun Iterable<SpeedTimedEffect>.getSpeedPosition(initialPositionMs: Long, offsetMs: Long = 0): Long {
    // variables are used to calculate speed position for original video
    var normalPlayTimeUS = 0L
    var remainingUS = initialPositionMs

    for (effect: SpeedTimedEffect in this) {
        if (effect.isNotFinished) continue
        val playFromMs = max(offsetMs, effect.startTotal.toLong())
        val playToMs = min(offsetMs + initialPositionMs, effect.endTotal.toLong())
        val playTimeMs = playToMs - playFromMs
        if (playTimeMs <= 0) continue
        normalPlayTimeUS += (playTimeMs / (effect.speedValue)).toLong()
        remainingUS -= playTimeMs
        if (remainingUS == 0L) {
            break
        }
    }
    normalPlayTimeUS += remainingUS
    return normalPlayTimeUS
}
