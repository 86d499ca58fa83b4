/*
 * Holds a music clip placed on the timeline and works out its volume at any timeline position. The
 * clip covers startOnTimelineMs through startOnTimelineMs + effectDurationMs, and both ends count
 * as inside. obtainVolume builds that span and passes it to the LongRange version together with
 * volume and the fade settings, which apply straight-line fade-in and fade-out ramps.
 */
package com.fenriro.sdk.ve.effects.music

import android.net.Uri
import android.os.ParcelUuid

import com.fenriro.sdk.core.effects.EqualizerEffect
import com.fenriro.sdk.core.effects.FadeEffect
import com.fenriro.sdk.core.effects.hasFadeIn
import com.fenriro.sdk.core.effects.hasFadeOut
import com.fenriro.sdk.core.effects.isEmpty

/**
 * Base class for types of music effect
 */
interface MusicEffect {
    val uuid: ParcelUuid
    val sourceUri: Uri
    val startOnTimelineMs: Long
    val startOnSourceMs: Long
    val effectDurationMs: Long
    val volume: Float
    val normalSpeedEffectDurationMs: Long
    val fadeEffect: FadeEffect
    val equalizerEffect: EqualizerEffect?
    val playUri: Uri
}

/**
 * This is the same inclusive span obtainVolume uses, so a 1000 ms clip starting at 500 gives
 * 500..1500.
 */
val MusicEffect.asTimelineRange: LongRange
    get() {
        return LongRange(startOnTimelineMs, startOnTimelineMs + effectDurationMs)
    }

/**
 * Return volume level on specific position in media timeline
 * @param posOnTimeline - position on timeline to get volume
 */
internal fun MusicEffect.obtainVolume(posOnTimeline: Int): Float {
    return LongRange(startOnTimelineMs, startOnTimelineMs + effectDurationMs)
        .obtainVolume(volume, fadeEffect, posOnTimeline)
}

/**
 * Positions outside the range return 0. Fade-in is checked first, so it wins where the two ramps
 * overlap, and only the flat part clamps maxVolume to 0..1. With range 0..1000 and maxVolume 0.8,
 * a 200 ms fade-in at position 100 gives 100/200*0.8 = 0.4, and a 200 ms fade-out at position 900
 * gives 0.8*(1-100/200) = 0.4.
 */
internal fun LongRange.obtainVolume(maxVolume: Float, fadeEffect: FadeEffect, posOnTimeline: Int): Float {
    if (fadeEffect.isEmpty() && posOnTimeline.toLong() in start..endInclusive) {
        return maxVolume.coerceIn(0f, 1f)
    }
    val pos = posOnTimeline.toLong()

    if (pos in start..endInclusive) {
        if (fadeEffect.hasFadeIn && pos <= start + fadeEffect.fadeInDurationMs) {
            return (pos - start).toFloat() / fadeEffect.fadeInDurationMs * maxVolume
        }
        if (fadeEffect.hasFadeOut && pos >= endInclusive - fadeEffect.fadeOutDurationMs) {
            return maxVolume * (1f - (pos - (endInclusive - fadeEffect.fadeOutDurationMs)).toFloat() / fadeEffect.fadeOutDurationMs)
        }
        return maxVolume.coerceIn(0f, 1f)
    }

    return 0f
}
