/*
 * Wraps a native audio resampler held by a handle created at construction. Each method forwards
 * that handle to a native call: format and flush produce results, releaseBuffer and dropOldSamples
 * act on native state, and release hands the handle back.
 */
package com.fenriro.sdk.ve.media

import androidx.annotation.Keep
import java.nio.ByteBuffer

class AudioResampler constructor(
    inFormat: AudioDecoder.Format,
    outFormat: AudioDecoder.Format,
    waitForNewBuffers: Boolean = true
) {
    private val nativeHandle = nativeInit(inFormat, outFormat, waitForNewBuffers)

    /**
     * The buffer's current position is passed as the start offset, with samples as the count.
     */
    fun format(inSamples: ByteBuffer, samples: Int): ResampleResult? {
        return nativeFormat(nativeHandle, inSamples, inSamples.position(), samples)
    }

    /**
     * Sends null input with zero offset and count through the same native call.
     */
    fun flush(): ResampleResult? {
        return nativeFormat(nativeHandle, null, 0, 0)
    }

    fun dropOldSamples() {
        nativeDropOldSamples(nativeHandle)
    }

    fun releaseBuffer(index: Int) {
        nativeReleaseBuffer(nativeHandle, index)
    }

    fun release() {
        nativeRelease(nativeHandle)
    }

    @Keep
    @Suppress("ArrayInDataClass")
    data class ResampleResult(
        val dataIndex: Int,
        val samples: ByteBuffer,
        val sampleCount: Int,
        val delaySecNum: Long,
        val delaySecDen: Long
    )

    private external fun nativeReleaseBuffer(handle: Long, index: Int)
    private external fun nativeInit(
        inFormat: AudioDecoder.Format,
        outFormat: AudioDecoder.Format,
        waitForNewBuffers: Boolean
    ): Long

    private external fun nativeFormat(
        handle: Long,
        inSamples: ByteBuffer?,
        offset: Int,
        sampleCount: Int
    ): ResampleResult?

    private external fun nativeDropOldSamples(handle: Long)
    private external fun nativeRelease(handle: Long)
}
