/*
 * Turns an audio file into a waveform in three steps: processAudio only wraps the file,
 * AmplitudaProcessingOutput.get decodes it synchronously on the calling thread, and the
 * AmplitudaResult it returns holds the amplitudes. After a failure, get first passes the error to
 * the listener as an AmplitudaException, then returns an empty list.
 */
package linc.com.amplituda

import android.content.Context
import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaFormat
import java.io.File
import java.nio.ByteOrder
import kotlin.math.abs
import linc.com.amplituda.callback.AmplitudaErrorListener
import linc.com.amplituda.exceptions.AmplitudaException

/**
 * Replacement for the Amplituda waveform library (linc.com:amplituda isn't served): decodes the
 * audio file's 16-bit PCM samples with the platform's MediaExtractor and MediaCodec and gives one
 * amplitude per slice of [SLICES_PER_SECOND] of a second, the mean absolute sample scaled to 0..100.
 */
class Amplituda(private val context: Context) {
    fun processAudio(audio: File): AmplitudaProcessingOutput<File> = AmplitudaProcessingOutput(audio)

    companion object {
        const val SLICES_PER_SECOND = 25
    }
}

/** The audio to process; [get] decodes it, reporting a failure to the listener. */
class AmplitudaProcessingOutput<T : File>(private val audio: T) {
    fun get(errorListener: AmplitudaErrorListener?): AmplitudaResult<T> =
        try {
            AmplitudaResult(audio, amplitudes(audio))
        } catch (e: Exception) {
            errorListener?.onError(e as? AmplitudaException ?: AmplitudaException(e.message ?: "Decoding failed", e))
            AmplitudaResult(audio, emptyList())
        }

    private fun amplitudes(file: File): List<Int> {
        val extractor = MediaExtractor()
        try {
            extractor.setDataSource(file.path)
            val track = (0 until extractor.trackCount).firstOrNull {
                extractor.getTrackFormat(it).getString(MediaFormat.KEY_MIME)?.startsWith("audio/") == true
            } ?: throw AmplitudaException("No audio track in ${file.name}", null)
            val format = extractor.getTrackFormat(track)
            extractor.selectTrack(track)
            val samplesPerSlice = maxOf(1,
                format.getInteger(MediaFormat.KEY_SAMPLE_RATE) * format.getInteger(MediaFormat.KEY_CHANNEL_COUNT) /
                    Amplituda.SLICES_PER_SECOND)
            val codec = MediaCodec.createDecoderByType(format.getString(MediaFormat.KEY_MIME)!!)
            val result = ArrayList<Int>()
            var sum = 0L
            var count = 0
            try {
                codec.configure(format, null, null, 0)
                codec.start()
                val info = MediaCodec.BufferInfo()
                var inputDone = false
                var outputDone = false
                while (!outputDone) {
                    if (!inputDone) {
                        val index = codec.dequeueInputBuffer(TIMEOUT_US)
                        if (index >= 0) {
                            val size = extractor.readSampleData(codec.getInputBuffer(index)!!, 0)
                            if (size < 0) {
                                codec.queueInputBuffer(index, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM)
                                inputDone = true
                            } else {
                                codec.queueInputBuffer(index, 0, size, extractor.sampleTime, 0)
                                extractor.advance()
                            }
                        }
                    }
                    val index = codec.dequeueOutputBuffer(info, TIMEOUT_US)
                    if (index >= 0) {
                        val buffer = codec.getOutputBuffer(index)!!.order(ByteOrder.LITTLE_ENDIAN)
                        buffer.position(info.offset)
                        buffer.limit(info.offset + info.size)
                        val samples = buffer.asShortBuffer()
                        while (samples.hasRemaining()) {
                            sum += abs(samples.get().toInt())
                            if (++count == samplesPerSlice) {
                                result += (sum * 100 / count / Short.MAX_VALUE).toInt()
                                sum = 0
                                count = 0
                            }
                        }
                        codec.releaseOutputBuffer(index, false)
                        outputDone = info.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM != 0
                    }
                }
                if (count > 0) result += (sum * 100 / count / Short.MAX_VALUE).toInt()
            } finally {
                codec.release()
            }
            return result
        } finally {
            extractor.release()
        }
    }

    private companion object {
        const val TIMEOUT_US = 10_000L
    }
}

/** The decoded waveform of [audio]. */
class AmplitudaResult<T>(val audio: T, private val amplitudes: List<Int>) {
    fun amplitudesAsList(): List<Int> = amplitudes
}
