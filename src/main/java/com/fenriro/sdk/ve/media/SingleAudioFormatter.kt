/*
 * Converts incoming audio samples through a native filter graph whose output goes to the native
 * side of the given BufferQueue. Callers push input with addSamples and may call flush or clear.
 * Native code hands each converted buffer to nativeCallback, which wraps it in a reference-counted
 * OutputSamples, records its end time and passes it on to frameListener. The native buffer slot is
 * handed back through nativeReleaseBuffer only after every holder of that output has called
 * release.
 */
package com.fenriro.sdk.ve.media

import android.os.ParcelUuid

import androidx.annotation.Keep

import com.fenriro.sdk.core.domain.Rational
import com.fenriro.sdk.core.media.AudioSamplesHolder
import com.fenriro.sdk.ve.ext.TimeUtils
import com.fenriro.sdk.ve.processing.AudioFrameParams

import java.nio.ByteBuffer
import java.util.concurrent.atomic.AtomicInteger

/**
 * Audio Formatter encapsulated in [BufferQueue]
 * It convert samples and push to queue.
 */
class SingleAudioFormatter(
    val uuid: ParcelUuid,
    private val inFormat: AudioDecoder.Format = AudioDecoder.Format.DEFAULT,
    filterGraph: String,
    waitForNewBuffers: Boolean = false,
    bufferQueue: BufferQueue,
    private val frameListener: (AudioFrameParams) -> Unit
) {

    /**
     * Volatile so that a write made from the native callback is visible to other threads reading
     * it.
     */
    @Volatile
    var lastProcessedTimestamp: Rational = Rational()
        private set

    /**
     * Bytes in one sample across all channels; for example, with 2 channels and a
     * getBytesPerSample result of 2, this is 4.
     */
    private val sizePerSample = inFormat.channelCount * TimeUtils.getBytesPerSample(inFormat.format)
    private val nativeCallback = object : NativeListener {
        override fun onAudioBufferConverted(
            dataIndex: Int,
            data: ByteBuffer,
            timestampNum: Long,
            timestampDen: Long,
            sampleCount: Int
        ) {
            // The position is reset and the limit is cut to exactly sampleCount samples, so 1024
            // samples at 4 bytes give a limit of 4096.
            data.rewind()
            data.limit(sampleCount * sizePerSample)
            val samples = OutputSamples(
                Rational(timestampNum, timestampDen),
                data,
                dataIndex
            )
            // The buffer length in seconds is bytes / (sampleRate * sizePerSample); 4096 / (44100
            // * 4) = 1024/44100 s.
            val durationSec = Rational(
                data.limit().toLong(),
                inFormat.sampleRate.toLong() * sizePerSample
            )
            // The end time of this buffer, which is its start plus its length.
            lastProcessedTimestamp = samples.timestampSec + durationSec

            frameListener.invoke(AudioFrameParams(uuid, samples))

        }
    }
    /**
     * Declared after sizePerSample and nativeCallback because Kotlin initializes properties in
     * order; declared earlier, nativeInit would receive a null listener.
     */
    private val nativeHandle = nativeInit(
        inFormat,
        filterGraph,
        waitForNewBuffers,
        nativeCallback,
        bufferQueue.nativeHandle
    )

    /**
     * Passes the buffer position as the offset and remaining bytes / sizePerSample as the sample
     * count; integer division drops any partial trailing sample.
     */
    fun addSamples(data: AudioSamplesHolder?): ConvertResult {
        val code = if (data != null && data.buffer.capacity() > 0) {
            nativeAdd(
                nativeHandle,
                data.buffer,
                data.buffer.position(),
                data.buffer.remaining() / sizePerSample,
                data.timestampSec.num,
                data.timestampSec.den
            )
        } else {
            // For null or zero-capacity input, a null buffer with no samples and timestamp 0/1 is
            // passed.
            nativeAdd(nativeHandle, null, 0, 0, 0, 1)
        }
        // Any native code outside the four known values throws IllegalArgumentException.
        return ConvertResult.from(code)
    }

    fun clear() {
        nativeClear(nativeHandle)
    }

    fun flush(): ConvertResult {
        val code = nativeFlush(nativeHandle)
        return ConvertResult.from(code)
    }

    private external fun nativeInit(
        format: AudioDecoder.Format,
        filters: String,
        waitForBuffers: Boolean,
        listener: NativeListener,
        destinationHandle: Long
    ): Long

    private external fun nativeAdd(
        handle: Long,
        array: ByteBuffer?,
        sampleOffset: Int,
        sampleCount: Int,
        timestampSecNum: Long,
        timestampSecDen: Long
    ): Int

    private external fun nativeClear(handle: Long)

    private external fun nativeFlush(handle: Long): Int

    /**
     * Accept [OutputSamples]'s [AudioSamplesHolder.release] call and really release buffer
     */
    private external fun nativeReleaseBuffer(handle: Long, dataIndex: Int)

    enum class ConvertResult {
        SUCCESS, RETRY_LATER, FAILED, FINISHED;

        companion object {
            fun from(code: Int): ConvertResult = when (code) {
                CODE_SUCCESS -> SUCCESS
                CODE_RETRY_LATER -> RETRY_LATER
                CODE_FAILED -> FAILED
                CODE_FINISH -> FINISHED
                else -> throw IllegalArgumentException("Not supported type")
            }
        }
    }

    /**
     * Copies made by createCopy share this refCount object with the original, so all of them count
     * toward the same native buffer slot.
     */
    inner class OutputSamples(
        override val timestampSec: Rational,
        override val buffer: ByteBuffer,
        private val dataIndex: Int,
        private val refCount: AtomicInteger = AtomicInteger(1)
    ) : AudioSamplesHolder {

        override fun createNewReference(): AudioSamplesHolder {
            refCount.incrementAndGet()
            return super.createNewReference()
        }

        override fun release() {
            if (refCount.decrementAndGet() == 0) {
                nativeReleaseBuffer(nativeHandle, dataIndex)
            }
        }

        override fun createCopy(timestampSec: Rational, buffer: ByteBuffer): OutputSamples {
            return OutputSamples(
                timestampSec,
                buffer,
                dataIndex,
                refCount
            )
        }
    }


    /**
     * These values must match the codes returned by the native functions.
     */
    private companion object {
        const val CODE_FINISH = 0
        const val CODE_SUCCESS = 1
        const val CODE_FAILED = 2
        const val CODE_RETRY_LATER = 3

        /**
         * Runs when the outer class initializes, so the library is loaded before any instance
         * calls nativeInit.
         */
        init {
            System.loadLibrary("native-ve-sdk")
        }
    }


    /**
     * Keeps the interface and its method from being stripped or renamed by code shrinking, since
     * native code calls onAudioBufferConverted.
     */
    @Keep
    interface NativeListener {

        fun onAudioBufferConverted(
            dataIndex: Int,
            data: ByteBuffer,
            timestampNum: Long,
            timestampDen: Long,
            sampleCount: Int
        )

    }
}
