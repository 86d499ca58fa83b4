/*
 * Decodes audio from sourceUri through the first decoder the provider returns, and passes each
 * decoded buffer to onFrameAvailable as a FrameData tagged with uuid. Each FrameData keeps the
 * decoder's buffer index and hands the buffer back to that decoder when the reference count its
 * copies share drops to zero. When the play result changes to anything other than PAUSED, decode()
 * also sends an empty sample holder stamped with the end time of the last frame. Stopping,
 * finishing and seeking all set or clear lastDecodeResult, and that value decides whether play()
 * is called again.
 */
package com.fenriro.sdk.ve.processing

import android.content.Context
import android.net.Uri
import android.os.ParcelUuid
import com.fenriro.sdk.core.domain.Rational
import com.fenriro.sdk.core.media.AudioSamplesHolder
import com.fenriro.sdk.core.media.SimpleAudioSamplesHolder
import com.fenriro.sdk.ve.ext.TimeUtils
import com.fenriro.sdk.ve.media.AudioDecodeWorkDecodersProvider
import com.fenriro.sdk.ve.media.AudioDecoder
import com.fenriro.sdk.ve.media.BufferQueue
import com.fenriro.sdk.ve.media.MediaDecoder
import java.nio.ByteBuffer
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

internal class AudioDecodeWorker constructor(
    context: Context,
    val uuid: ParcelUuid,
    val sourceUri: Uri,
    outputFormat: AudioDecoder.Format,
    decodersProvider: AudioDecodeWorkDecodersProvider,
    private val onFrameAvailable: (AudioFrameParams) -> Unit
) {
    /**
     * Bytes per sample of the output format; it sizes the buffer limit set for each decoded chunk.
     */
    private val sampleSize = TimeUtils.getBytesPerSample(outputFormat.format)

    @Volatile
    var isStopRequested: Boolean = false
        private set
    @Volatile
    private var lastDecodeResult: MediaDecoder.PlayResult? = null
    @Volatile
    private var bufferQueueCallback: BufferQueue.Callback? = null
    @Volatile
    var availableBuffers: Int = 0
        private set
    @Volatile
    private var latestFramePtsSec: Rational = Rational()

    private val frameListener: AudioDecoder.FrameListener =
        object : AudioDecoder.FrameListener {
            override fun onAudioBufferDecoded(
                format: AudioDecoder.Format,
                bufferIndex: Int,
                data: ByteBuffer,
                presentationTimeSec: Rational,
                frameCount: Int
            ) {
                // Empty chunks, and chunks that arrive after a stop, go straight back to the
                // decoder and are never emitted.
                if (frameCount == 0 || isStopRequested) {
                    getCurrentDecoder().releaseBuffer(bufferIndex)
                    return
                }
                data.rewind()

                // Example: 1024 frames with 2 channels give 2048 samples, which at 2 bytes per
                // sample sets the limit to 4096 bytes.
                val totalChunkSize = frameCount * format.channelCount
                val totalBufferSize = sampleSize * totalChunkSize

                data.limit(totalBufferSize)
                // This is the end time of the chunk, pts plus frameCount/sampleRate (1024/48000 s
                // in the example above); decode() stamps it on its marker.
                latestFramePtsSec = presentationTimeSec.plus(
                    Rational(
                        frameCount.toLong(),
                        format.sampleRate.toLong()
                    )
                )
                val frameData = FrameData(presentationTimeSec, data, bufferIndex)
                onFrameAvailable(AudioFrameParams(uuid, frameData))
            }

            // Stores the count so callers can read it, then forwards it to the callback if one is
            // set.
            override fun onBufferQueueStatusUpdated(bufferCount: Int) {
                availableBuffers = bufferCount
                bufferQueueCallback?.onBufferQueueStatusUpdated(bufferCount)
            }
        }

    // Created after frameListener, which the decoders receive
    private val decoders: List<AudioDecoder> = decodersProvider.provide(
        context,
        sourceUri,
        null,
        frameListener,
        outputFormat,
        false
    )

    /**
     * After a stop request or FINISHED, play() is not called again; only seekTo clears FINISHED.
     */
    private fun decodeInternal(): MediaDecoder.PlayResult =
        if (isStopRequested || lastDecodeResult == MediaDecoder.PlayResult.FINISHED) {
            MediaDecoder.PlayResult.FINISHED
        } else {
            decoders.first().play()
        }

    private fun getCurrentDecoder(): AudioDecoder {
        return decoders.first()
    }

    fun decode(): MediaDecoder.PlayResult {
        val result = decodeInternal()
        // An empty marker is sent once for each change of result; a repeated result or PAUSED
        // sends nothing.
        if (result != lastDecodeResult && result != MediaDecoder.PlayResult.PAUSED) {
            val latestFramePtsSec = latestFramePtsSec

            val audioSamplesHolder = SimpleAudioSamplesHolder(latestFramePtsSec, ByteBuffer.allocate(0))

            onFrameAvailable(AudioFrameParams(uuid, audioSamplesHolder))
        }
        lastDecodeResult = result
        return result
    }

    fun markAsFinished() {
        // Setting FINISHED first makes later decode() calls return without calling play().
        lastDecodeResult = MediaDecoder.PlayResult.FINISHED
        decoders.forEach {
            it.requestStop()
        }
    }

    fun release() {
        // With the flag set, buffers the decoders still deliver are released by the listener
        // instead of being emitted.
        isStopRequested = true
        decoders.forEach {
            it.clear()
        }
    }

    fun releaseBuffer(bufferIndex: Int) {
        getCurrentDecoder().releaseBuffer(bufferIndex)
    }

    fun requestStop() {
        if (isStopRequested) return
        isStopRequested = true
        decoders.forEach {
            it.requestStop()
        }
    }


    fun seekTo(frameSec: Rational) {
        // Clearing the last result lets decoding resume after FINISHED and lets the next result
        // emit a marker again; seconds become microseconds, so 1.5 s gives 1500000.
        lastDecodeResult = null
        getCurrentDecoder().seekTo((frameSec.toDouble() * TimeUnit.SECONDS.toMicros(1)).toLong())
    }

    fun setBufferQueueStatusCallback(bufferQueueCallback: BufferQueue.Callback?) {
        this.bufferQueueCallback = bufferQueueCallback
    }

    /**
     * Copies share dataIndex and refCount, so the decoder buffer is released exactly once, when
     * the last holder releases it.
     */
    inner class FrameData(
        override val timestampSec: Rational,
        override val buffer: ByteBuffer,
        private val dataIndex: Int,
        private val refCount: AtomicInteger = AtomicInteger(1) //init 1 as we have a new delegate
    ) : AudioSamplesHolder {

        override fun createNewReference(): AudioSamplesHolder {
            refCount.incrementAndGet()
            return super.createNewReference()
        }

        override fun release() {
            if (refCount.decrementAndGet() == 0) {
                releaseBuffer(dataIndex)
            }
        }

        /**
         * A copy shares the counter but does not increment it, so it stands for an existing
         * reference rather than adding a new one.
         */
        override fun createCopy(
            timestampSec: Rational,
            buffer: ByteBuffer
        ): FrameData {
            return FrameData(
                timestampSec,
                buffer,
                dataIndex,
                refCount
            )
        }
    }
}
