package com.fenriro.sdk.ve.ext

import android.media.AudioFormat
import com.fenriro.sdk.core.ext.CoreTimeUtils
import com.fenriro.sdk.core.media.RecordingParams
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.TimeUnit
import kotlin.math.roundToLong

/**
 * Time conversions that take playback speed into account, and audio buffer sizes and positions
 * for 16-bit PCM.
 */
object TimeUtils {

    /**
     * Presentation time of [ms] source milliseconds played at [speed]: speed 2 halves it.
     */
    @JvmStatic
    fun milli2nanoWithSpeed(ms: Int, speed: Float): Long =
        (TimeUnit.MILLISECONDS.toNanos(ms.toLong()) / speed.toDouble()).roundToLong()

    /**
     * Presentation time of [timeNs] source nanoseconds played at [speed].
     */
    @JvmStatic
    fun getCorrectedTime(timeNs: Int, speed: Float): Long = (timeNs / speed.toDouble()).roundToLong()

    @JvmStatic
    fun getBytesPerSample(encoding: Int): Int = when (encoding) {
        AudioFormat.ENCODING_PCM_8BIT -> 1
        AudioFormat.ENCODING_PCM_24BIT_PACKED -> 3
        AudioFormat.ENCODING_PCM_32BIT, AudioFormat.ENCODING_PCM_FLOAT -> 4
        else -> 2
    }

    /**
     * Byte position of [timeSec] in 16-bit PCM with [channels] channels at [sampleRate].
     */
    @JvmStatic
    fun audioTimeSec2BufferPosition(timeSec: Double, channels: Int, sampleRate: Int): Int =
        (timeSec * sampleRate).roundToLong().toInt() * channels * RecordingParams.getAudioFormatBytes()

    /**
     * Byte position of [timeNs] in the recording format, rounded down to a multiple of [blockSize].
     */
    @JvmStatic
    fun audioTimeNanoSec2BufferPositionBlocked(timeNs: Long, blockSize: Int): Int {
        val position = RecordingParams.audioTimeNanoSec2BufferPosition(timeNs)
        return position - position % blockSize
    }

    @JvmStatic
    fun allocateAudioBuffer(durationNs: Long, channels: Int, sampleRate: Int): ByteBuffer =
        ByteBuffer.allocateDirect(audioTimeSec2BufferPosition(CoreTimeUtils.nano2sec(durationNs), channels, sampleRate))
            .order(ByteOrder.nativeOrder())

    /**
     * A buffer in the recording format (RecordingParams) for [durationNs].
     */
    @JvmStatic
    fun allocateUsualAudioBuffer(durationNs: Long): ByteBuffer =
        allocateAudioBuffer(durationNs, RecordingParams.getChannelCount(), RecordingParams.getAudioSampleRate())
}
