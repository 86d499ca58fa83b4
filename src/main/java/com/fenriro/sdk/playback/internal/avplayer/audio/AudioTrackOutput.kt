/*
 * Wraps a streaming AudioTrack in the AVPlayerAudioOutput contract, using media attributes, stereo
 * output and format settings from RecordingParams. Writes never block. A byte counter kept since
 * the last flush drives canWriteMore and isReadyForPlayback.
 */
package com.fenriro.sdk.playback.internal.avplayer.audio

import android.media.AudioAttributes
import android.media.AudioFormat
import android.media.AudioManager
import android.media.AudioTrack
import com.fenriro.sdk.core.media.RecordingParams
import java.nio.ByteBuffer
import kotlin.math.max

class AudioTrackOutput : AVPlayerAudioOutput {

    private val oneSecBufferSize = RecordingParams.getAudioSampleSize().toLong() * RecordingParams.getAudioSampleRate()

    private val audioAttributes = AudioAttributes.Builder()
        .setContentType(AudioAttributes.CONTENT_TYPE_MOVIE)
        .setUsage(AudioAttributes.USAGE_MEDIA)
        .build()
    private val audioFormat = AudioFormat.Builder()
        .setEncoding(RecordingParams.getAudioFormatEncoding())
        .setSampleRate(RecordingParams.getAudioSampleRate())
        .setChannelMask(AudioFormat.CHANNEL_OUT_STEREO)
        .build()
    /**
     * Holds at least a quarter second of bytes, or the platform minimum if that is larger.
     */
    private val audioBufferSize = max(
        AudioTrack.getMinBufferSize(
            RecordingParams.getAudioSampleRate(),
            AudioFormat.CHANNEL_OUT_STEREO,
            RecordingParams.getAudioFormatEncoding()
        ),
        oneSecBufferSize.toInt() / 4
    )
    private val audioTrack = AudioTrack(
        audioAttributes,
        audioFormat,
        audioBufferSize,
        AudioTrack.MODE_STREAM,
        AudioManager.AUDIO_SESSION_ID_GENERATE
    )

    @Volatile
    private var isPlaying = false
    /**
     * Counts bytes accepted since the last flush. It never drops as the track plays, so
     * canWriteMore turns false once a buffer's worth has been written.
     */
    private var bytesWritten = 0L

    override fun flush() {
        audioTrack.apply {
            // The track is paused before flushing and restarted afterwards only if it was playing.
            pause()
            flush()
        }
        bytesWritten = 0
        if (isPlaying()) {
            audioTrack.play()
        }
    }

    override val canWriteMore: Boolean
        get() = bytesWritten < audioBufferSize

    override val playbackPositionFrames: Long
        get() = audioTrack.playbackHeadPosition.toLong()

    override fun isPlaying(): Boolean {
        return isPlaying
    }

    override fun release() {
        audioTrack.release()
    }

    override fun setPlaying(value: Boolean) {
        if (isPlaying == value) return
        isPlaying = value
        if (value) {
            audioTrack.play()
        } else {
            audioTrack.pause()
        }
    }

    override fun write(data: ByteBuffer) {
        // A non-blocking write takes what fits and advances the buffer's position by that amount,
        // so the caller loops on the remainder.
        bytesWritten += audioTrack.write(data, data.remaining(), AudioTrack.WRITE_NON_BLOCKING).toLong()
    }

    override val isReadyForPlayback: Boolean
        get() = bytesWritten != 0L
}
