/*
 * A plain immutable value implementing the SDK's MusicEffect interface for one music clip: source
 * and play URIs, timeline and source offsets, durations, volume and an optional equalizer.
 */
package app.inbox2

import android.net.Uri
import android.os.ParcelUuid

import com.fenriro.sdk.core.effects.EqualizerEffect
import com.fenriro.sdk.core.effects.FadeEffect
import com.fenriro.sdk.ve.effects.music.MusicEffect

/**
 * fadeEffect defaults to FadeEffect.EMPTY when not given.
 */
data class PlaybackMusicEffect(
    override val uuid: ParcelUuid,
    override val sourceUri: Uri,
    override val startOnTimelineMs: Long,
    override val startOnSourceMs: Long,
    override val effectDurationMs: Long,
    override val normalSpeedEffectDurationMs: Long,
    override val volume: Float,
    override val playUri: Uri,
    override val equalizerEffect: EqualizerEffect?,
    override val fadeEffect: FadeEffect = FadeEffect.EMPTY
) : MusicEffect
