@file:JvmName("FadeEffectKt")

package com.fenriro.sdk.core.effects

import kotlin.math.roundToLong

val FadeEffect.hasFadeIn: Boolean get() = fadeInDurationMs > 0L

val FadeEffect.hasFadeOut: Boolean get() = fadeOutDurationMs > 0L

fun FadeEffect.isEmpty(): Boolean =
    fadeInDurationMs == 0L && fadeOutDurationMs == 0L

/**
 *
 * Calculate new in and out duration. Track duration should be given in milliseconds.
 *
 * If sum of in and out is less than the track duration, each is limited to half of it.
 * If in and out are equal, the track duration is split into two halves.
 * Otherwise in and out are scaled by `X / sum(in, out)` and rounded,
 * each limited to half of the track duration,
 *
 * where `X:= track duration` and `in:= fade in duration`
 */
fun FadeEffect.recalculated(trackDuration: Long): FadeEffect = when {
    // With no fades, a copy is returned unchanged.
    this.isEmpty() -> this.copy()

    // Short fades keep their lengths, capped at half the track each; e.g. 300 and 800 on 1000 give
    // 300 and 500.
    fadeOutDurationMs + fadeInDurationMs < trackDuration ->
        copy(
                fadeInDurationMs = fadeInDurationMs.coerceIn(0L, trackDuration / 2L),
                fadeOutDurationMs = fadeOutDurationMs.coerceIn(0L, trackDuration / 2L)
        )

    fadeInDurationMs == fadeOutDurationMs -> {
        // An odd track splits unevenly; 1001 gives 501 in and 500 out.
        val duration = (trackDuration / 2f).roundToLong()
        FadeEffect(duration, trackDuration - duration)
    }

    else -> {
        // Proportional calculations
        val ratio = (trackDuration / (fadeOutDurationMs + fadeInDurationMs).toDouble())
        // Scaling 600 and 1400 to a 1000 track gives 300 and 700, then out is capped to 500.
        val newFadeInDurationMs = (fadeInDurationMs * ratio).roundToLong()
            .coerceIn(0L, trackDuration / 2L)
        val newFadeOutDurationMs = (fadeOutDurationMs * ratio).roundToLong()
            .coerceIn(0L, trackDuration / 2L)

        FadeEffect(newFadeInDurationMs, newFadeOutDurationMs)
    }
}
