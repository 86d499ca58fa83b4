package com.fenriro.sdk.ve.pip

import android.content.Context
import app.runnable.BaseRenderersFactory
import com.google.android.exoplayer2.PlaybackParameters
import audio.AudioBufferListener
import audio.AudioTeeProcessor
import audio.CreatorsViewModel
import audio.DeleteAllLinksAction
import audio.OtherProfileListener
import audio.PlaybackAudioSink
import audio.ProfileViewModel
import audiosink.AudioSinkBuilder
import com.fenriro.sdk.core.media.RecordingParams
import com.bumptech.glide.f_2

/**
 * Renderers factory that allows to access RAW audio data by using [AudioTeeProcessor] providing
 * [AudioBufferListener] to the constructor.
 *
 * Also acts as the audio processor chain of the audio sink it builds.
 */
internal class AudioListenerRendererFactory(
    context: Context,
    listener: AudioBufferListener
) : BaseRenderersFactory(context), CreatorsViewModel {

    /**
     * One tee instance is shared by every chain this factory builds, so all audio reaches the same
     * listener.
     */
    private val teeAudioProcessor = AudioTeeProcessor(listener)

    /**
     * Parameters are returned unchanged, so speed and pitch are not altered by this chain.
     */
    override fun applyPlaybackParameters(playbackParameters: PlaybackParameters): PlaybackParameters {
        return playbackParameters
    }

    /**
     * Order matters: audio is resampled to the recording sample rate first, so the tee listener
     * receives data at that rate.
     */
    override fun getAudioProcessors(): Array<OtherProfileListener> {
        return arrayOf(
            ProfileViewModel().apply {
                outputSampleRate = RecordingParams.getAudioSampleRate()
            },
            teeAudioProcessor
        )
    }

    override fun buildAudioSink(
        context: Context,
        enableFloatOutput: Boolean,
        enableAudioTrackPlaybackParams: Boolean,
        enableOffload: Boolean
    ): PlaybackAudioSink {
        val audioCapabilities = DeleteAllLinksAction.fromContext(context)
        return PlaybackAudioSink(
            AudioSinkBuilder().apply {
                this.audioCapabilities = f_2.r(audioCapabilities, DeleteAllLinksAction.DEFAULT)
                // This factory is the processor chain itself, which is why it supplies the
                // processors and pass-through playback and duration hooks below.
                audioProcessorChain = this@AudioListenerRendererFactory
                this.enableFloatOutput = enableFloatOutput
                this.enableAudioTrackPlaybackParams = enableAudioTrackPlaybackParams
                // Offload maps to mode 1 when enabled and 0 otherwise.
                offloadMode = if (enableOffload) 1 else 0
            })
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
