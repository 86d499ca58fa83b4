/*
 * Exports one video clip: a decoder worker runs on the given executor and delivers decoded frames
 * through a blocking queue, which this class drains on the thread that calls decode. Each frame
 * inside the clip's play range is either uploaded to YUV textures or latched from a surface. It is
 * then stored in savedDecodedData and handed to process with its offset from the range start, and
 * drawFrame renders whichever frame was stored last. requestStop and onEncodingErrorOccurred stop
 * the worker and empty the queue so the worker is not left blocked, and decode's finally block
 * frees the GL and decoder resources.
 */
package com.fenriro.sdk.export.internal

import android.content.Context
import android.opengl.GLES20
import android.os.SystemClock
import android.util.Size
import com.fenriro.sdk.core.ext.CoreTimeUtils
import com.fenriro.sdk.core.gl.BnBGLUtils
import com.fenriro.sdk.core.gl.GlViewport
import com.fenriro.sdk.export.data.ExportParams
import com.fenriro.sdk.export.internal.exceptions.ExportDecodingException
import com.fenriro.sdk.export.internal.exceptions.ExportEncodingException
import com.fenriro.sdk.ve.domain.TimeBundle
import com.fenriro.sdk.ve.domain.VideoRecordRange
import com.fenriro.sdk.ve.media.DecodeParams
import com.fenriro.sdk.ve.media.DecoderOutputBuffer
import com.fenriro.sdk.ve.media.DecoderOutputConfig
import com.fenriro.sdk.ve.media.DecoderOutputSurface
import com.fenriro.sdk.ve.media.MediaGLUtils
import com.fenriro.sdk.ve.media.VideoDecoderFactory
import com.fenriro.sdk.ve.processing.DecodedData
import com.fenriro.sdk.ve.processing.VideoDecoderWorker
import com.fenriro.sdk.ve.render.GLEffectsDrawer
import java.util.concurrent.BlockingQueue
import java.util.concurrent.Executor
import java.util.concurrent.LinkedBlockingQueue

internal class VideoExportWork(
    context: Context,
    videoDecoderFactory: VideoDecoderFactory,
    params: ExportParams,
    index: Int,
    timeOffsetNs: Long,
    effects: GLEffectsDrawer,
    encoding: EncodingBundle,
    timesData: LongArray,
    speedData: FloatArray,
    private val videoRange: VideoRecordRange,
    useFallbackDecoder: Boolean,
    private val executor: Executor,
) : BaseExportWork(
    params,
    index,
    timeOffsetNs,
    effects,
    encoding,
    timesData,
    speedData
) {
    /**
     * Set by onEncodingErrorOccurred and read by the decode loop only when Finish arrives;
     * volatile so that write is seen by the loop's thread.
     */
    @Volatile
    private var isFailed = false

    /**
     * Created in onInitialized; with surface output the capacity is 1, so the worker's put blocks
     * until the loop has taken the previous frame.
     */
    private lateinit var queue: BlockingQueue<DecodedData>
    /**
     * Latest in-range frame; drawFrame reads it to choose how to draw.
     */
    private lateinit var savedDecodedData: DecodedData

    /**
     * Filled by makeYUVTextures on the first buffer frame; all zeros means not yet created.
     */
    private val textures = IntArray(3)

    private val decoderThreadCallback = object : VideoDecoderWorker.Callback {
        override fun useTextureOutput() = !useFallbackDecoder

        override fun onDataAvailable(worker: VideoDecoderWorker, data: DecodedData) {
            queue.put(data)
        }

        override fun onInitialized(selectedOutput: DecoderOutputConfig) {
            // Surface output holds a single frame at a time, buffer output is unbounded
            val queueSize = when (selectedOutput) {
                is DecoderOutputBuffer -> Int.MAX_VALUE
                is DecoderOutputSurface -> 1
            }

            queue = LinkedBlockingQueue<DecodedData>(queueSize)
        }
    }

    private val decoderWorker = VideoDecoderWorker(
        context = context,
        videoDecoderFactory = videoDecoderFactory,
        surfaceLockFactory = { DecoderSurfaceLockImpl() },
        drawSize = Size(mViewport.width, mViewport.height),
        videoRange = videoRange,
        callback = decoderThreadCallback,
        drawThreadHandler = null
    )

    private fun clearData() {
        GLES20.glDeleteTextures(textures.size, textures, 0)
        BnBGLUtils.checkGlErrorNoException("Clear YUV Textures")
    }

    private fun handleFrameData(
        savedDecodedData: DecodedData.Buffer,
        listener: BaseExportWork.OnProcessedPositionListener,
    ) {
        // Texture storage is sized once from the first buffer frame's params and reused for later
        // frames.
        if (textures.all { it == 0 }) {
            initializeTexturesData(savedDecodedData.params)
        }
        MediaGLUtils.updateTexturesData(savedDecodedData.params, textures, savedDecodedData.data)

        // Example: playFromMs 1000 and playToMs 5000; a frame at 1_200_000 us is 1.2e9 ns, in
        // range, with offset 2e8 ns, and the listener gets 1200 ms. A frame past 5e9 ns stops the
        // export, and frames before 1e9 ns are uploaded but not processed.
        val frameTimeNs = CoreTimeUtils.micro2nano(savedDecodedData.presentationTimeUs)
        if (frameTimeNs > CoreTimeUtils.milli2nano(videoRange.playToMs)) {
            requestStop()
            return
        }

        if (frameTimeNs >= CoreTimeUtils.milli2nano(videoRange.playFromMs)) {
            val timeOutOffset = frameTimeNs - CoreTimeUtils.milli2nano(videoRange.playFromMs)
            this.savedDecodedData = savedDecodedData
            listener.onProcess(CoreTimeUtils.nano2milli(frameTimeNs))
            process(timeOutOffset)
        }

        // Returns the decoder buffer after the frame is used, or skipped because it comes before
        // playFromMs.
        decoderWorker.releaseBuffer(savedDecodedData.dataIndex)
    }

    private fun handleSurfaceTexture(
        savedDecodedData: DecodedData.Texture,
        listener: BaseExportWork.OnProcessedPositionListener,
    ) {
        // The lock is released right after the latch, so the worker can render its next frame
        // while this one is processed. The surface timestamp is compared as nanoseconds with no
        // conversion, unlike the microsecond buffer path.
        savedDecodedData.surface.updateTexImage()
        savedDecodedData.lock.unlock()
        val frameTimeNs = savedDecodedData.surface.timestamp
        if (frameTimeNs > CoreTimeUtils.milli2nano(videoRange.playToMs)) {
            requestStop()
            return
        }

        if (frameTimeNs >= CoreTimeUtils.milli2nano(videoRange.playFromMs)) {
            val timeOutOffset = frameTimeNs - CoreTimeUtils.milli2nano(videoRange.playFromMs)
            this.savedDecodedData = savedDecodedData
            listener.onProcess(CoreTimeUtils.nano2milli(frameTimeNs))
            process(timeOutOffset)
        }
    }

    private fun initializeTexturesData(params: DecodeParams) {
        BnBGLUtils.makeYUVTextures(textures)
        MediaGLUtils.createTextureStorage(params, textures)
    }

    /**
     * Runs the worker on the executor and reads the queue on this thread until Finish arrives. An
     * Error item becomes ExportDecodingException, and Finish after an encoding failure becomes
     * ExportEncodingException. The finally block runs on every exit, including exceptions.
     */
    override fun decode(listener: BaseExportWork.OnProcessedPositionListener) {
        executor.execute(decoderWorker::decode)

        try {
            val start = SystemClock.elapsedRealtimeNanos()
            var stop = start
            READ_DECODED_DATA@ while (true) {
                when (val next = queue.take()) {
                    is DecodedData.Buffer -> {
                        handleFrameData(next, listener)
                    }
                    is DecodedData.Texture -> {
                        handleSurfaceTexture(next, listener)
                    }
                    is DecodedData.Error -> {
                        throw ExportDecodingException(next.exception)
                    }
                    is DecodedData.Finish -> {
                        if (isFailed) {
                            throw ExportEncodingException()
                        } else {
                            stop = SystemClock.elapsedRealtimeNanos()
                        }
                        break@READ_DECODED_DATA
                    }
                    else -> {
                        next.toString()
                    }
                }
            }

            printDoneMessage(start, stop)
        } finally {
            clearData()
            // dispose may return null; when it does not, its surface, surface texture and texture
            // are each released.
            decoderWorker.dispose()?.let {
                it.surface.release()
                it.surfaceTexture.release()
                BnBGLUtils.deleteTextures(it.texture)
            }
        }
    }

    private fun printDoneMessage(startTimeNs: Long, stopTimeNs: Long) {
        // Per-frame average uses the base class's frame count; with zero frames it is 0, so no
        // division by zero occurs.
        val decoderAverageTime = if (mFrameNumber > 0) {
            CoreTimeUtils.formatNsToMs((stopTimeNs - startTimeNs) / mFrameNumber)
        } else {
            0
        }

        CoreTimeUtils.formatNsToMs(stopTimeNs - startTimeNs)

        decoderAverageTime.toString()
    }

    override fun drawFrame(
        drawer: GLEffectsDrawer,
        presentationTimeUs: Float,
        timeBundle: TimeBundle,
        viewport: GlViewport,
    ) {
        // Buffer frames are drawn from the YUV textures plus raw data, and texture frames from the
        // external texture name.
        when (val data = savedDecodedData) {
            is DecodedData.Buffer -> {
                drawer.drawOnBuffers(
                    presentationTimeUs,
                    data.params,
                    textures,
                    data.data,
                    timeBundle,
                    viewport,
                    0,
                    false
                )
            }
            is DecodedData.Texture -> {
                drawer.drawExternalTexture(
                    presentationTimeUs,
                    data.texName,
                    timeBundle,
                    viewport,
                    data.params,
                    0,
                    false
                )
            }
            else -> {
                data.toString()
            }
        }
    }

    /**
     * Does not throw here; decode raises the failure when the worker's Finish item reaches the
     * loop.
     */
    override fun onEncodingErrorOccurred(exception: Throwable) {
        isFailed = true
        requestStop()
    }

    /**
     * After the stop request, queued frames are released so the worker is not left waiting on a
     * lock or buffer. Texture frames are unlocked and buffers returned, while any other item, such
     * as Finish or Error, is put back so the loop still sees it. The drain leaves the queue empty,
     * so a put fits even at capacity 1.
     */
    private fun requestStop() {
        decoderWorker.requestStop()

        val data = ArrayList<DecodedData>()

        queue.drainTo(data)

        for (it in data) {
            when (it) {
                is DecodedData.Texture -> it.lock.unlock()
                is DecodedData.Buffer -> decoderWorker.releaseBuffer(it.dataIndex)
                else -> queue.put(it)
            }
        }
    }

    /**
     * Stopping from outside takes the same path as an encoding error, without setting isFailed.
     */
    override fun stop() {
        requestStop()
    }
}
