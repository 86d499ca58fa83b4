package com.fenriro.sdk.ve.pip

import android.content.Context
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.audio.AudioCapabilities
import com.google.android.exoplayer2.audio.AudioProcessor
import com.google.android.exoplayer2.audio.DefaultAudioSink
import com.google.android.exoplayer2.audio.SonicAudioProcessor
import com.google.android.exoplayer2.audio.TeeAudioProcessor
import com.fenriro.sdk.core.media.RecordingParams
import com.google.common.base.MoreObjects

/**
 * Renderers factory that allows to access RAW audio data by using [AudioTeeProcessor] providing
 * [AudioBufferListener] to the constructor.
 *
 * Also acts as the audio processor chain of the audio sink it builds.
 */
internal class AudioListenerRendererFactory(
    context: Context,
    listener: TeeAudioProcessor.AudioBufferSink
) : DefaultRenderersFactory(context), DefaultAudioSink.AudioProcessorChain {

    /**
     * One tee instance is shared by every chain this factory builds, so all audio reaches the same
     * listener.
     */
    private val teeAudioProcessor = TeeAudioProcessor(listener)

    /**
     * Speed and pitch are not altered by this chain, so default parameters are reported as applied.
     */
    override fun applyPlaybackParameters(playbackParameters: PlaybackParameters): PlaybackParameters {
        return PlaybackParameters.DEFAULT
    }

    /**
     * Order matters: audio is resampled to the recording sample rate first, so the tee listener
     * receives data at that rate.
     */
    override fun getAudioProcessors(): Array<AudioProcessor> {
        return arrayOf(
            SonicAudioProcessor().apply {
                setOutputSampleRateHz(RecordingParams.getAudioSampleRate())
            },
            teeAudioProcessor
        )
    }

    override fun buildAudioSink(
        context: Context,
        enableFloatOutput: Boolean,
        enableAudioTrackPlaybackParams: Boolean,
        enableOffload: Boolean
    ): DefaultAudioSink {
        val audioCapabilities = AudioCapabilities.getCapabilities(context)
        return (
            DefaultAudioSink.Builder().apply {
                setAudioCapabilities(MoreObjects.firstNonNull(audioCapabilities, AudioCapabilities.DEFAULT_AUDIO_CAPABILITIES))
                // This factory is the processor chain itself, which is why it supplies the
                // processors and the playback and duration hooks below.
                setAudioProcessorChain(this@AudioListenerRendererFactory)
                setEnableFloatOutput(enableFloatOutput)
                setEnableAudioTrackPlaybackParams(enableAudioTrackPlaybackParams)
                // Offload maps to mode 1 when enabled and 0 otherwise.
                setOffloadMode(if (enableOffload) 1 else 0)
            }).build()
    }

    override fun applySkipSilenceEnabled(skipSilenceEnabled: Boolean): Boolean {
        return skipSilenceEnabled
    }

    override fun getMediaDuration(playoutDuration: Long): Long {
        return playoutDuration
    }

    /**
     * Nothing is dropped by this chain, so no output frames are ever reported as skipped.
     */
    override fun getSkippedOutputFrameCount(): Long {
        return 0L
    }
}
