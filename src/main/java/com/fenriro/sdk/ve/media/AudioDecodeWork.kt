/*
 * Decodes an audio source fully into one in-memory buffer, trimmed to a start and end time. The
 * constructor reads the media duration, clamps the range to it, stores the trimmed length in
 * nanoseconds, and asks the provider for decoders wired to two listeners. decode() plays the
 * decoders in order on the calling thread. During that, the format listener records the output
 * format and allocates the sample buffer, and the frame listener copies each decoded buffer into
 * it, cutting bytes before start and after end. The format callback must run before any frame with
 * samples arrives.
 */
package com.fenriro.sdk.ve.media

import android.content.Context
import android.net.Uri
import com.fenriro.sdk.core.domain.Rational
import com.fenriro.sdk.core.media.DurationExtractor
import com.fenriro.sdk.core.media.RecordingParams
import com.fenriro.sdk.ve.ext.TimeUtils.allocateAudioBuffer
import com.fenriro.sdk.ve.ext.TimeUtils.getBytesPerSample
import java.io.IOException
import java.nio.ByteBuffer
import java.util.concurrent.TimeUnit

/**
 * Decodes full audio data in memory by given params in synchronous way.
 */
class AudioDecodeWork @Throws(IOException::class) private constructor(
    private val context: Context,
    private val sourceUri: Uri,
    mode: Mode,
    decodersProvider: AudioDecodeWorkDecodersProvider,
    startSec: Rational,
    endSec: Rational
) {

    companion object {
        /**
         * Output sample rate of REDUCED mode, which is paired with one channel.
         */
        private const val REDUCED_SAMPLE_RATE = 400

        @JvmStatic
        @Throws(IOException::class)
        /**
         * Decodes audio from given Uri
         */
        fun decode(
            context: Context,
            sourceUri: Uri,
            mode: Mode = Mode.NORMALIZED,
            startSec: Rational = Rational(),
            endSec: Rational = Rational(Long.MAX_VALUE, 1L)
        ): AudioData? {
            return AudioDecodeWork(
                context,
                sourceUri,
                mode,
                AudioDecodeWorkDecodersProvider.DEFAULT,
                startSec,
                endSec
            ).decode()
        }

        @JvmStatic
        @Throws(IOException::class)
        /**
         * Decodes audio from given Uri. Allows to specify AudioDecoder.
         */
        fun decode(
            context: Context,
            sourceUri: Uri,
            mode: Mode = Mode.NORMALIZED,
            decodersProvider: AudioDecodeWorkDecodersProvider,
            startSec: Rational = Rational(),
            endSec: Rational = Rational(Long.MAX_VALUE, 1L)
        ): AudioData? {
            return AudioDecodeWork(
                context,
                sourceUri,
                mode,
                decodersProvider,
                startSec,
                endSec
            ).decode()
        }
    }

    /**
     * Decoding mode. Defines output format
     */
    enum class Mode(val format: AudioDecoder.Format) {
        /**
         * decoded as is
         */
        AS_IS(AudioDecoder.Format(format = RecordingParams.getAudioFormatEncoding(),channelCount = -1, sampleRate = -1 )),

        /**
         * normalized to global [RecordingParams] params
         */
        NORMALIZED(AudioDecoder.Format(RecordingParams.getAudioFormatEncoding(), RecordingParams.getChannelCount(), RecordingParams.getAudioSampleRate())),

        /**
         * to mono with small sampling rate
         */
        REDUCED(AudioDecoder.Format(format = RecordingParams.getAudioFormatEncoding(), channelCount = 1, sampleRate = REDUCED_SAMPLE_RATE))
    }

    private val decodedDurationNanos: Long
    /**
     * Assigned only in onAudioFormatLoaded, sized from decodedDurationNanos and the reported
     * format. Each frame writes at its current position, so data is appended in arrival order.
     */
    private lateinit var decodedSamples: ByteBuffer
    private val decoders: List<AudioDecoder>

    private val formatListener = object : AudioDecoder.FormatListener {
        override fun onAudioFormatLoaded(format: AudioDecoder.Format) {
            this@AudioDecodeWork.format = format
            decodedSamples = allocateAudioBuffer(decodedDurationNanos, format.channelCount, format.sampleRate)
        }
    }

    private val frameListener = object : AudioDecoder.FrameListener {
        override fun onAudioBufferDecoded(
            format: AudioDecoder.Format,
            bufferIndex: Int,
            data: ByteBuffer,
            presentationTimeSec: Rational,
            numSamples: Int
        ) {
            // Empty buffers are handed straight back to the decoder without touching the output.
            if (numSamples == 0) {
                getCurrentDecoder().releaseBuffer(bufferIndex)
                return
            }

            val bytesPerSample = getBytesPerSample(format.format)
            data.rewind()
            // The limit covers every channel of every sample, e.g. 1024 samples of stereo with 2
            // bytes per sample give 4096 bytes.
            data.limit(format.channelCount * numSamples * bytesPerSample)

            val numSamplesDurationSec = Rational(numSamples.toLong(), format.sampleRate.toLong())
            // A buffer starting before startSec skips the bytes that lie before startSec; if that
            // skip reaches the limit, nothing from the buffer is kept. For example, at 48000 Hz
            // stereo with 2-byte samples (192000 bytes per second), a gap worth 27 bytes rounds
            // down to 24, so copying starts on a whole frame.
            if (presentationTimeSec < startSec) {
                val diffSec = startSec - presentationTimeSec
                // The byte rate comes from the buffer's own format.
                val bytesPerSec =
                    Rational(bytesPerSample.toLong() * format.channelCount * format.sampleRate)
                val blockSize = format.channelCount * bytesPerSample
                val bytesOffsetToStart = (diffSec * bytesPerSec).toInt()
                //смещение должно быть кратно blockSize;
                val offset2 = (bytesOffsetToStart - (bytesOffsetToStart % blockSize))
                if (offset2 < data.limit()) {
                    data.position(offset2)
                    decodedSamples.put(data)
                }
            } else if (presentationTimeSec + numSamplesDurationSec >= endSec) {
                getCurrentDecoder().requestStop()
                val diffSec = presentationTimeSec + numSamplesDurationSec - endSec
                val bytesPerSec =
                    Rational(bytesPerSample.toLong() * format.channelCount * format.sampleRate)

                val blockSize = format.channelCount * bytesPerSample //  mono = 1 * bytesPerSamples and stereo = 2 * bytesPerSamples;
                val bytesOffsetToEnd = (diffSec * bytesPerSec).toInt()
                //смещение должно быть кратно blockSize;
                val offset2 = (bytesOffsetToEnd - (bytesOffsetToEnd % blockSize))
                if (offset2 < data.limit()) {
                    data.limit(data.limit() - offset2)
                    decodedSamples.put(data)
                }
            } else {
                decodedSamples.put(data)
            }

            // Each buffer goes back to the decoder that produced it, the one selected by
            // currentDecoderIndex in decode().
            getCurrentDecoder().releaseBuffer(bufferIndex)
        }
    }

    /**
     * Set by decode() before each play(), so the listeners called during play() release buffers
     * and request stop on the right decoder.
     */
    private var currentDecoderIndex: Int = 0
    private lateinit var format: AudioDecoder.Format

    private fun getCurrentDecoder() = decoders[currentDecoderIndex]

    init {
        val durationMS = DurationExtractor(fullDuration = false).extractDurationMilliSec(context, sourceUri)
        val durationSec = Rational(durationMS, 1000L)
        // Both ends are clamped to the extracted duration. For example, a 10000 ms source with
        // start 2 s and the default end gives 8 s, stored as 8000000000 ns.
        val clampedStartSec = startSec.coerceAtMost(durationSec)
        val clampedEndSec = endSec.coerceAtMost(durationSec)
        val durationSec2 = clampedEndSec - clampedStartSec
        val ns = Rational(TimeUnit.SECONDS.toNanos(1), 1L)
        decodedDurationNanos = (durationSec2 * ns).toLong()
        decoders = decodersProvider.provide(context, sourceUri, formatListener, frameListener, mode.format)
    }


    /**
     * Stops at the first decoder whose play() returns FINISHED; decoders before it are recorded in
     * decodeCompleted. All decoders are cleared in the finally block even if play() throws.
     * Returns null when no decoder returned FINISHED, including when the list is empty. Otherwise
     * it wraps the buffer with the format and the trimmed duration.
     */
    fun decode(): AudioData? {
        val decodeCompleted = ArrayList<IndexedValue<AudioDecoder>>()
        try {
            for ((index, decoder) in decoders.withIndex()) {
                currentDecoderIndex = index
                if (decoder.play() == MediaDecoder.PlayResult.FINISHED) {
                    break
                } else {
                    decodeCompleted.add(IndexedValue(index, decoder))
                }
            }
        } finally {
            // Release decoders
            decoders.forEach {
                it.clear()
            }
        }

        if (decodeCompleted.size == decoders.size) return null

        return AudioData(
            decodedSamples,
            format.channelCount,
            format.sampleRate,
            decodedDurationNanos
        )
    }
}
