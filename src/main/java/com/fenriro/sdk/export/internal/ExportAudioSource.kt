/*
 * Describes one audio track taken from a video as a MusicEffect, so it can be mixed with other
 * music during export. It carries the source, the trim start, the timeline position, the
 * durations, the volume and the fade.
 */
package com.fenriro.sdk.export.internal

import android.net.Uri
import android.os.ParcelUuid
import com.fenriro.sdk.core.effects.EqualizerEffect
import com.fenriro.sdk.core.effects.FadeEffect
import com.fenriro.sdk.ve.effects.music.MusicEffect

/**
 * Audio track attached to video. This audio will be played when particular video plays.
 */
data class ExportAudioSource(
        override val uuid: ParcelUuid,
        override val sourceUri: Uri,
        override val startOnSourceMs: Long,
        override val effectDurationMs: Long,
        override val startOnTimelineMs: Long,
        override val normalSpeedEffectDurationMs: Long,
        override val volume: Float,
        override val fadeEffect: FadeEffect
) : MusicEffect {
    /**
     * Set in the class body, so copy() recomputes it from the copied sourceUri.
     */
    override val playUri: Uri = sourceUri
    /**
     * This track always reports no equalizer effect.
     */
    override val equalizerEffect: EqualizerEffect? = null
}
