/*
 * Wraps a native FFmpeg decoder behind the VideoDecoder interface. The constructor turns the
 * source URI into a readable path and creates a native handle, and every later call passes that
 * handle to a native method. The native side reports back through decoderCallback: metadata builds
 * decodeParams, which onFrameDecoded then sends to the frame listener with each frame. Because
 * decodeParams is lateinit, metadata must arrive before any frame, or reading it throws. A failure
 * reported in metadata sets an error flag that drops later frames and makes play return FAILED.
 */
package com.fenriro.sdk.ve.media

import android.content.Context
import android.media.MediaCodecInfo
import android.net.Uri
import androidx.annotation.Keep
import com.fenriro.sdk.core.domain.Rational
import java.nio.ByteBuffer

internal class FFmpegVideoDecoder(
    context: Context,
    sourceUri: Uri,
    queueLimit: Int = DEFAULT_QUEUE_LIMIT,
    private val frameListener: DecoderOutputBuffer.FrameListener,
    private val formatListener: VideoDecoder.FormatListener
) : VideoDecoder {

    /**
     * Native code calls this object, so its methods must keep the DecodeCallback signatures.
     */
    private val decoderCallback = object: FFmpegVideoDecoder.DecodeCallback {

        override fun onFrameDecoded(index: Int, byteBuffer: ByteBuffer, presentationTimeUs: Long) {
            // After a metadata failure, frames are dropped instead of being forwarded.
            if (isErrorAcquired) {
                return
            }
            frameListener.onVideoBufferDecoded(decodeParams, index, byteBuffer, presentationTimeUs, 0)
        }

        // Example: duration 900 with timebase 1/30 gives 900 × 1 × 1,000,000 / 30 = 30,000,000, so
        // the listener gets the range 0..30,000,000.
        override fun onMetaReceived(index: Int, width: Int, rotationDegrees: Int, height: Int, duration: Int, timebaseNum: Long, timebaseDen: Long) {
            // the native side reports a failure with -1 in this argument
            if (rotationDegrees == -1) {
                isErrorAcquired = true
                requestStop()
            } else {
                // The listener must get the timebase and duration before requestDrawParams is
                // called, because the draw params are built from them.
                // The range is in microseconds: the duration counts timebase units. The native side
                // reports no frame rate, so the usual 30 is given.
                formatListener.onMetaReceived(LongRange(0L, (Rational(duration.toLong() * timebaseNum * 1_000_000L, timebaseDen)).toLong()), 30)

                val params = formatListener.requestDrawParams()
                // Native frame size and rotation are combined with planar YUV420 and the
                // listener's draw params.
                decodeParams = DecodeParams(
                    width,
                    height,
                    rotationDegrees,
                    MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Planar,
                    params.drawParams,
                    params.drawSize
                )
                // Called only after decodeParams is stored, so frames that follow can read it.
                formatListener.onVideoFormatLoaded(decodeParams)
            }
        }

        override fun onSeekPerformed(position: Long) {
            formatListener.onSeekPerformed(position)
        }

    }

    /**
     * Set to the value nativeInit returns; play treats -1 as a failed init.
     */
    private val decoderHandle: Long
    private lateinit var decodeParams: DecodeParams
    /**
     * Written by onMetaReceived and read by onFrameDecoded and play.
     */
    private var isErrorAcquired: Boolean = false

    init {
        val path = FFmpegHelper.getSafPathForRead(
            context,
            sourceUri
        ) ?: ""

        // decoderCallback is declared above this block, so it is already built when it is handed
        // to native code.
        decoderHandle = nativeInit(path, queueLimit, decoderCallback)
    }

    override fun clear() {
        nativeClear(decoderHandle)
    }

    override fun play(): MediaDecoder.PlayResult {
        // Short-circuit order means nativeDecode is skipped when the handle is -1; PAUSED is never
        // returned here.
        return if (decoderHandle == -1L ||
            !nativeDecode(decoderHandle) ||
            isErrorAcquired
        ) {
            MediaDecoder.PlayResult.FAILED
        } else MediaDecoder.PlayResult.FINISHED
    }

    override fun releaseBuffer(index: Int) {
        nativeReleaseBuffer(decoderHandle, index)
    }

    override fun requestStop() {
        // Also called from onMetaReceived when metadata reports a failure.
        nativeInterrupt(decoderHandle)
    }

    override fun seekTo(position: Long) {
        nativeSeekTo(decoderHandle, position)
    }

    private external fun nativeInit(path: String, queueLimit: Int, decodeCallback: FFmpegVideoDecoder.DecodeCallback): Long

    private external fun nativeClear(decoder: Long)

    private external fun nativeDecode(decoder: Long): Boolean

    private external fun nativeInterrupt(decoder: Long)

    private external fun nativeReleaseBuffer(decoder: Long, index: Int)

    private external fun nativeSeekTo(decoder: Long, position: Long)

    companion object {

        init {
            // Runs when the class is initialized, so the library is loaded before the first
            // nativeInit call.
            System.loadLibrary("native-ve-sdk")
        }

        private const val TAG = "FFmpegMovieDecoder"
        private const val DEFAULT_QUEUE_LIMIT = 6
    }

    @Keep
    internal interface DecodeCallback {
        fun onFrameDecoded(index: Int, byteBuffer: ByteBuffer, presentationTimeUs: Long)
        fun onMetaReceived(
            index: Int,
            width: Int,
            rotationDegrees: Int,
            height: Int,
            duration: Int,
            timebaseNum: Long,
            timebaseDen: Long
        )
        fun onSeekPerformed(position: Long)
    }
}
