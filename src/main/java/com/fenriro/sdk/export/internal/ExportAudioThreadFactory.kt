/*
 * Builds and starts an export audio thread that mixes the video's own audio tracks with the extra
 * music. Before the formatters are built, the video audio timeline starts are mapped through the
 * speed effects to normal-speed positions. The music formatters are built without speed effects.
 */
package com.fenriro.sdk.export.internal

import android.content.Context
import com.fenriro.sdk.core.encoding.AudioEncoderThread
import com.fenriro.sdk.core.encoding.AudioEncoderThreadFactory
import com.fenriro.sdk.ve.effects.SpeedTimedEffect
import com.fenriro.sdk.ve.effects.music.MusicEffect
import com.fenriro.sdk.ve.ext.getNormalPosition
import com.fenriro.sdk.ve.media.getFormatters

/**
 * Used for offline export.
 */
internal class ExportAudioThreadFactory(
    private val context: Context,
    private val audioEffects: List<MusicEffect>,
    private val videoAudios: List<ExportAudioSource>,
    private val speedEffects: Iterable<SpeedTimedEffect>
) : AudioEncoderThreadFactory {
    override fun startAndGet(
        encoder: AudioEncoderThread.Encoder,
        listener: AudioEncoderThread.EncoderListener
    ): AudioEncoderThread = ExportAudioThread(
        context = context,
        audios = videoAudios + audioEffects,
        encoder = encoder,
        listener = listener,
        audioFormatters = with(speedEffects) {
            // Only the formatters see the adjusted positions. The audios list passed to the thread
            // keeps the original videoAudios.
            val normalSpeedVideoAudios = videoAudios.map {
                it.copy(startOnTimelineMs = getNormalPosition(it.startOnTimelineMs))
            }
            // Map plus keeps the right-hand entry on a duplicate key, so a music formatter wins
            // over a video one with the same uuid.
            normalSpeedVideoAudios.getFormatters(speedEffects) + audioEffects.getFormatters()
        }
    ).apply {
        // The thread is already running when the caller receives it.
        start()
    }
}
