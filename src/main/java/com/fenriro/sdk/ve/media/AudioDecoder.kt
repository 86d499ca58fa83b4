/*
 * Declares the audio side of MediaDecoder: an output format made of encoding, channel count and
 * sample rate, plus callbacks for a loaded format and for each decoded buffer. Format.DEFAULT
 * takes its three values from RecordingParams, the same ones NORMALIZED mode in AudioDecodeWork
 * uses. onBufferQueueStatusUpdated does nothing unless overridden.
 */
package com.fenriro.sdk.ve.media

import androidx.annotation.Keep
import com.fenriro.sdk.core.domain.Rational
import com.fenriro.sdk.core.media.RecordingParams
import java.nio.ByteBuffer

interface AudioDecoder: MediaDecoder {
    @Keep
    data class Format(
        val format: Int,
        val channelCount: Int,
        val sampleRate: Int
    ) {
        companion object {
            val DEFAULT = Format(RecordingParams.getAudioFormatEncoding(), RecordingParams.getChannelCount(), RecordingParams.getAudioSampleRate())
        }
    }

    interface FrameListener {
        fun onAudioBufferDecoded(
            format: Format,
            bufferIndex: Int,
            data: ByteBuffer,
            presentationTimeSec: Rational,
            numSamples: Int
        )

        fun onBufferQueueStatusUpdated(queueStatus: Int) {}
    }

    interface FormatListener {
        fun onAudioFormatLoaded(format: Format)
    }
}
