/*
 * Wraps a native audio decoder behind the AudioDecoder interface. The constructor opens the source
 * as a SAF path and creates a native handle together with a callback object, and play, seekTo,
 * releaseBuffer, clear and requestStop pass that handle on. Native code reports the format,
 * decoded buffers and free-buffer counts through the callback, which stores the format and
 * forwards everything to the listeners. Each decoded buffer carries an index that releaseBuffer
 * later hands back to native code.
 */
package com.fenriro.sdk.ve.media

import android.content.Context
import android.media.AudioFormat
import android.media.MediaCodec
import android.net.Uri
import androidx.annotation.Keep
import com.fenriro.sdk.core.domain.Rational
import java.nio.ByteBuffer

class FFmpegAudioDecoder(
    context: Context,
    sourceUri: Uri,
    private val formatListener: AudioDecoder.FormatListener? = null,
    private val frameListener: AudioDecoder.FrameListener,
    outputFormat: AudioDecoder.Format?,
    waitForNewBuffers: Boolean = true,
) : AudioDecoder {

    @Keep
    interface DecodeCallback {
        fun onFrameDecoded(
            index: Int,
            buffer: ByteBuffer,
            size: Int,

            // Rational:
            ptsNumerator: Long,
            ptsDenominator: Long
        )

        fun onMetaReceived(
            sampleRate: Int,
            channelCount: Int,
            bitDepth: Int
        )

        fun onBufferQueueStatusUpdated(freeBuffers: Int)
    }


    companion object {
        private const val TAG = "FFmpegAudioDecoder"

        init {
            System.loadLibrary("native-ve-sdk")
        }

        private const val DECODE_RESULT_FINISHED = 1
        private const val DECODE_RESULT_PAUSED = 2
        private const val DECODE_RESULT_FAILED = 0
    }

    /**
     * Only onMetaReceived sets this, and onFrameDecoded reads it. Metadata therefore has to arrive
     * before the first frame, or the read throws UninitializedPropertyAccessException.
     */
    private lateinit var format: AudioDecoder.Format
    private val decoderHandle: Long

    private external fun nativeInit(
        path: String,
        callback: DecodeCallback,
        format: AudioDecoder.Format,
        waitForNewBuffers: Boolean
    ): Long

    private external fun nativeSeekTo(handle: Long, position: Long)
    private external fun nativeReleaseBuffer(handle: Long, bufferIndex: Int)
    private external fun nativeClear(handle: Long)
    private external fun nativeDecode(handle: Long): Int
    private external fun nativeInterrupt(handle: Long)

    private val decoderCallback = object : DecodeCallback {
        // Holds the last count that was forwarded. @Volatile lets a callback on another thread see
        // the latest write.
        @Volatile
        var previousFreeBuffers = 0

        override fun onFrameDecoded(
            index: Int,
            buffer: ByteBuffer,
            size: Int,
            ptsNumerator: Long,
            ptsDenominator: Long
        ) {
            frameListener.onAudioBufferDecoded(
                format,
                index,
                buffer,
                Rational(ptsNumerator, ptsDenominator),
                size
            )
        }

        override fun onMetaReceived(
            sampleRate: Int,
            channelCount: Int,
            bitDepth: Int
        ) {
            format = AudioDecoder.Format(sampleRate, channelCount, bitDepth)

            formatListener?.onAudioFormatLoaded(format)
        }

        override fun onBufferQueueStatusUpdated(freeBuffers: Int) {
            // Only changes are forwarded. Starting from 0, reports of 3, 3, 2 reach the listener
            // as 3 then 2, and an initial report of 0 is never forwarded.
            if (previousFreeBuffers != freeBuffers) {
                previousFreeBuffers = freeBuffers
                frameListener.onBufferQueueStatusUpdated(freeBuffers)
            }
        }
    }

    init {
        val safPath = FFmpegHelper.getSafPathForRead(context, sourceUri)
        // An empty path is passed when no descriptor could be opened. A null outputFormat is
        // replaced by a Format built from ENCODING_PCM_16BIT and two -1 values.
        decoderHandle = nativeInit(
            safPath ?: "",
            decoderCallback,
            outputFormat ?: AudioDecoder.Format(AudioFormat.ENCODING_PCM_16BIT, -1, -1),
            waitForNewBuffers
        )
    }

    override fun clear() {
        nativeClear(decoderHandle)
    }

    override fun play(): MediaDecoder.PlayResult {
        // A handle of -1 skips native decoding and maps straight to FAILED. Otherwise native 2
        // gives PAUSED, 1 gives FINISHED, and 0 or any other value gives FAILED.
        val res = when (if (decoderHandle != -1L) nativeDecode(decoderHandle) else DECODE_RESULT_FAILED) {
            DECODE_RESULT_PAUSED -> MediaDecoder.PlayResult.PAUSED
            DECODE_RESULT_FINISHED -> MediaDecoder.PlayResult.FINISHED
            else -> MediaDecoder.PlayResult.FAILED
        }

        return res
    }

    override fun releaseBuffer(index: Int) {
        // MediaCodec.INFO_TRY_AGAIN_LATER (-1) is not a real buffer index, so it is never passed
        // to native code.
        if (index != MediaCodec.INFO_TRY_AGAIN_LATER) {
            nativeReleaseBuffer(decoderHandle, index)
        }
    }

    override fun requestStop() {
        nativeInterrupt(decoderHandle)
    }

    override fun seekTo(position: Long) {
        if (decoderHandle != -1L) nativeSeekTo(decoderHandle, position)
    }
}
