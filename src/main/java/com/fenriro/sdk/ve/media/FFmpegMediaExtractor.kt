/*
 * Reads one audio or video track through a native demuxer, using calls shaped like MediaExtractor.
 * getInstance opens the Uri as a SAF path and returns null on a zero handle. The constructor then
 * calls nativeLoadFormat, and the two @Keep callbacks are the only code that sets trackFormat.
 * advance, seekTo, sampleTime, readSampleData and isKeyFrame act on the native current sample
 * until release.
 */
package com.fenriro.sdk.ve.media

import android.content.Context
import android.media.MediaFormat
import android.net.Uri
import androidx.annotation.Keep
import java.nio.ByteBuffer
import kotlin.properties.Delegates

class FFmpegMediaExtractor private constructor(private val handle: Long) {

    companion object {
        init {
            System.loadLibrary("native-ve-sdk")
        }

        private external fun nativeInit(path: String, video: Boolean): Long

        @JvmStatic
        fun getInstance(context: Context, uri: Uri, video: Boolean): FFmpegMediaExtractor? {
            val safPath = FFmpegHelper.getSafPathForRead(context, uri)
            val sourceHandler: Long = nativeInit(safPath ?: "", video)

            return if (sourceHandler == 0L) null else FFmpegMediaExtractor(sourceHandler)
        }
    }

    private external fun nativeLoadFormat(handle: Long)
    private external fun nativeAdvance(handle: Long): Boolean
    private external fun nativeRelease(handle: Long)
    private external fun nativeSeekTo(handle: Long, position: Long)
    private external fun getCurrentSampleTime(handle: Long): Long
    private external fun readCurrentSamples(handle: Long, buffer: ByteBuffer): Int
    private external fun isCurrentSampleIFrame(handle: Long): Boolean

    /**
     * Reading this before a format callback has run throws IllegalStateException from
     * Delegates.notNull.
     */
    var trackFormat: MediaFormat by Delegates.notNull()
        private set

    init {
        nativeLoadFormat(handle)
    }

    @Keep
    private fun onVideoFormatLoaded(
        mime: String,
        width: Int,
        height: Int,
        rotation: Int,
        fps: Float,
        duration: Long,
        csd: ByteArray?
    ) {
        val parsedMime = VideoFormatParser.parseMime(mime)
        MediaFormat.createVideoFormat(parsedMime, width, height).also {
            it.setInteger(MediaFormat.KEY_ROTATION, rotation)
            // The frame rate is truncated, so 29.97 fps is stored as 29.
            it.setInteger(MediaFormat.KEY_FRAME_RATE, fps.toInt())
            it.setLong(MediaFormat.KEY_DURATION, duration)
            it.setInteger(
                MediaFormat.KEY_MAX_INPUT_SIZE,
                VideoFormatParser.parseMaxInputSize(parsedMime, width, height)
            )

            val allCsd = if (csd != null) {
                VideoFormatParser.parseCsd(parsedMime, csd)
            } else {
                emptyList()
            }

            // Each parsed codec-specific block is stored in order as csd-0, csd-1 and so on. A
            // null csd stores none.
            allCsd.forEachIndexed { i, bytes ->
                it.setByteBuffer(
                    "csd-$i",
                    ByteBuffer.wrap(bytes)
                )
            }
            trackFormat = it
        }
    }

    @Keep
    private fun onAudioFormatLoaded(
        mime: String,
        sampleRate: Int,
        channelCount: Int,
        duration: Long,
        csd: ByteArray?
    ) {
        MediaFormat.createAudioFormat(
            "audio/$mime",
            sampleRate,
            channelCount
        ).also {
            it.setLong(MediaFormat.KEY_DURATION, duration)
            if (csd != null) {
                it.setByteBuffer("csd-0", ByteBuffer.wrap(csd))
            }
            trackFormat = it
        }
    }

    fun advance(): Boolean = nativeAdvance(handle)

    fun seekTo(position: Long) {
        nativeSeekTo(handle, position)
    }

    val sampleTime: Long get() = getCurrentSampleTime(handle)

    fun readSampleData(buffer: ByteBuffer): Int {
        buffer.rewind()
        val status = readCurrentSamples(handle, buffer)
        buffer.position(0)
        // The native result is a byte count. A result of 1024 leaves position 0 and limit 1024,
        // while -1 is returned unchanged with the limit set to 0.
        buffer.limit(if (status != -1) status else 0)

        return status
    }

    val isKeyFrame: Boolean get() = isCurrentSampleIFrame(handle)

    fun release() {
        nativeRelease(handle)
    }
}
