package com.fenriro.sdk.playback.internal.avplayer.audio

import com.fenriro.sdk.core.domain.Rational

/**
 * Represents a single audio sequence passed into AV player
 */
internal data class SingleAudioParams(
    val sourceStartSec: Rational,
    val playStartSec: Rational,
    val sourceEndSec: Rational,
    /**
     * Timeline start of audio sequence without taking in mind audio speed timed effects
     */
    val timelineNormalStartSec: Rational,
    /**
     * Timeline play start of audio sequence
     */
    val timelineStartSec: Rational,
    /**
     * Timeline play end of audio sequence
     */
    val timelineEndSec: Rational,
    val volume: Float,
    val isSpeedAffected: Boolean,
)
