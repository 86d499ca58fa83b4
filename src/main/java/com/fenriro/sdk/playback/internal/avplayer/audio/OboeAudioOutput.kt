/*
 * Sends audio to a native stream through JNI, using a handle created at construction with format,
 * rate and channel count from RecordingParams. A one-permit semaphore serializes the native flush,
 * play, pause, write and release calls. Position queries fill a shared AudioTimestampInfo.
 * canWriteMore and isReadyForPlayback read whatever the last query left there.
 */
package com.fenriro.sdk.playback.internal.avplayer.audio

import com.fenriro.sdk.core.media.RecordingParams
import java.nio.ByteBuffer
import java.util.concurrent.Semaphore

class OboeAudioOutput : AVPlayerAudioOutput {
    private val mutex: Semaphore = Semaphore(1)
    private val nativeHandle: Long
    /**
     * Starts with bufferSize 0 and framesAvailable -1, so canWriteMore is true and
     * isReadyForPlayback is false until the first position query.
     */
    private val timestampInfo: AudioTimestampInfo = AudioTimestampInfo(0L, -1, 0, 0L)
    private val samplesSize: Int = RecordingParams.getAudioSampleSize()
    private var isPlaying: Boolean = false

    init {
        nativeHandle = nativeCreate(
            RecordingParams.getAudioFormatEncoding(),
            RecordingParams.getAudioSampleRate(),
            RecordingParams.getChannelCount()
        )
    }

    override fun isPlaying(): Boolean = isPlaying

    private fun retrieveLastTimestampInfo() {
        nativeGetPlaybackPosition(nativeHandle, timestampInfo)
    }

    override fun flush() {
        mutex.acquire()
        try {
            if (isPlaying()) nativePause(nativeHandle)
            nativeFlush(nativeHandle)
            if (isPlaying()) nativePlay(nativeHandle)
        } finally {
            mutex.release()
        }
    }

    override val canWriteMore: Boolean
        get() = timestampInfo.let {
            it.bufferSize == 0 || it.framesAvailable < it.bufferSize
        }

    override val playbackPositionFrames: Long
        get() {
            retrieveLastTimestampInfo()
            // Frames read minus latency can be negative early on; AudioSink treats negative
            // positions as unknown.
            return timestampInfo.framesRead - timestampInfo.latencyFrames
        }

    override fun release() {
        mutex.acquire()
        try {
            nativeRelease(nativeHandle)
        } finally {
            mutex.release()
        }
    }

    override fun setPlaying(value: Boolean) {
        if (isPlaying == value) return
        isPlaying = value

        mutex.acquire()
        try {
            if (value) nativePlay(nativeHandle) else nativePause(nativeHandle)
        } finally {
            mutex.release()
        }
    }

    override val isReadyForPlayback: Boolean
        get() = timestampInfo.framesAvailable > 0

    override fun write(data: ByteBuffer) {
        mutex.acquire()
        try {
            // Offset and size are in sample units. With 4-byte samples, position 8 and 400 bytes
            // left give offset 2 and size 100; if 60 are written, the position moves to 248.
            val written = nativeWrite(
                nativeHandle,
                data,
                data.position() / samplesSize,
                data.remaining() / samplesSize
            )
            data.position(data.position() + written * samplesSize)
        } finally {
            mutex.release()
        }
    }

    private external fun nativeCreate(format: Int, sampleRate: Int, channelCount: Int): Long
    private external fun nativeRelease(handle: Long)
    private external fun nativeWrite(
        handle: Long,
        buffer: ByteBuffer,
        offset: Int,
        size: Int
    ): Int

    private external fun nativeFlush(handle: Long)
    private external fun nativePlay(handle: Long)
    private external fun nativePause(handle: Long)
    private external fun nativeGetPlaybackPosition(handle: Long, info: AudioTimestampInfo)

    companion object {
        // The library is loaded when the class is first used, before any native method runs.
        init {
            System.loadLibrary("native-playback-sdk")
        }
    }
}
