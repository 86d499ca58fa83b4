/*
 * Wraps one extra audio track as a MusicEffect that plays its source URI as is, with no equalizer
 * and no fade.
 */
package com.fenriro.sdk.playback.internal.exoplayer

import android.net.Uri
import android.os.ParcelUuid
import com.fenriro.sdk.core.effects.FadeEffect
import com.fenriro.sdk.ve.effects.music.MusicEffect

internal data class ExoPlayerAdditionalAudioSource(
    override val uuid: ParcelUuid,
    override val sourceUri: Uri,
    override val startOnSourceMs: Long,
    override val effectDurationMs: Long,
    override val startOnTimelineMs: Long,
    override val volume: Float
) : MusicEffect {

    override val equalizerEffect = null
    override val playUri = sourceUri
    /**
     * Source and timeline durations are equal, so seeking maps positions one to one.
     */
    override val normalSpeedEffectDurationMs = effectDurationMs
    override val fadeEffect = FadeEffect.EMPTY
}
