/*
 * Wraps one video decoder for a single VideoRecordRange and sends everything it produces to a
 * Callback as DecodedData: frames, seek notices and a final Finish or Error. The decoder is built
 * and seeked to the range's start as soon as the worker is constructed. The Callback's answer to
 * useTextureOutput decides whether frames arrive as GL texture frames or as raw byte buffers.
 * decode() runs playback and reports how it ended, while dispose() detaches listeners, unlocks the
 * surface lock, clears the decoder and returns any GL objects for the caller to free.
 */
package com.fenriro.sdk.ve.processing

import android.content.Context
import android.graphics.SurfaceTexture
import android.os.Handler
import android.util.Size
import android.view.Surface
import com.fenriro.sdk.core.ext.CoreTimeUtils
import com.fenriro.sdk.core.gl.BnBGLUtils
import com.fenriro.sdk.ve.domain.VideoRecordRange
import com.fenriro.sdk.ve.media.DecodeParams
import com.fenriro.sdk.ve.media.DecoderOutputBuffer
import com.fenriro.sdk.ve.media.DecoderOutputConfig
import com.fenriro.sdk.ve.media.DecoderOutputSurface
import com.fenriro.sdk.ve.media.MediaDecoder
import com.fenriro.sdk.ve.media.VideoDecoder
import com.fenriro.sdk.ve.media.VideoDecoderFactory
import java.io.IOException
import java.nio.ByteBuffer
import java.util.concurrent.atomic.AtomicInteger

/**
 * Shared by every worker in the process; incrementAndGet makes the first worker's id 1.
 */
private val idGenerator = AtomicInteger(0)

internal class VideoDecoderWorker(
    context: Context,
    videoDecoderFactory: VideoDecoderFactory,
    private val surfaceLockFactory: () -> DecoderOutputSurface.SurfaceOutputLock,
    drawSize: Size,
    videoRange: VideoRecordRange,
    val callback: Callback,
    drawThreadHandler: Handler?,
) {

    // useTextureOutput is read only once, while the decoder is being built, so changing its answer
    // later has no effect; onInitialized gets the chosen output before the decoder is created.
    interface Callback {
        fun useTextureOutput(): Boolean

        fun onDataAvailable(worker: VideoDecoderWorker, data: DecodedData)

        fun onInitialized(selectedOutput: DecoderOutputConfig) {
        }
    }

    // The only value equals and hashCode compare, so two workers are equal only if they are the
    // same instance.
    val id: Int = idGenerator.incrementAndGet()

    @Volatile
    var isStopRequested: Boolean = false
        private set

    @Volatile
    var latestSeekPositionUs: Long = 0L
        private set

    // Filled only when surface output is chosen; it stays null for buffer output and again after
    // dispose.
    private var resourcesToClear: ResourcesToClear? = null

    data class ResourcesToClear(
        val texture: Int,
        val surfaceTexture: SurfaceTexture,
        val surfaceLock: DecoderOutputSurface.SurfaceOutputLock,
        val surface: Surface,
    )

    @Volatile
    var videoRange = videoRange
        private set
    // Rewritten whenever the decoder delivers meta through FormatListener.onMetaReceived; holds
    // LongRange.EMPTY until then.
    @Volatile
    var videoRangeTimestampsUs = LongRange.EMPTY
        private set

    // Assigned in onVideoFormatLoaded; the texture frame listener reads it, so format loading must
    // come before the first texture frame.
    private lateinit var decodeParams: DecodeParams

    // After creation the decoder is seeked to playFromMs converted to microseconds, for example
    // 1500 ms becomes 1,500,000 µs; latestSeekPositionUs is not updated by this first seek and
    // stays 0.
    private val videoDecoder = run {
        val decoderFormatListener: VideoDecoder.FormatListener =
            object : VideoDecoder.FormatListener {
                override fun onVideoFormatLoaded(params: DecodeParams) {
                    decodeParams = params.apply {
                        applyExternalRotate(videoRange.rotation.angle)
                        setDrawParams(videoRange.drawParams)
                    }
                }

                override fun requestDrawParams(): VideoDecoder.FormatListener.FormatDrawParams =
                    VideoDecoder.FormatListener.FormatDrawParams(
                        drawParams = videoRange.drawParams,
                        drawSize = drawSize,
                    )

                override fun onSeekPerformed(positionUs: Long) {
                    callback.onDataAvailable(
                        this@VideoDecoderWorker,
                        DecodedData.SeekPerformed(positionUs),
                    )
                }

                override fun onMetaReceived(rangeUs: LongRange, index: Int) {
                    videoRangeTimestampsUs = rangeUs
                }
            }
        // The output is chosen first because the decoder factory needs it; on the surface path
        // this step also fills resourcesToClear.
        val output = getPreferableDecoderOutput(drawThreadHandler).also(callback::onInitialized)
        videoDecoderFactory.getVideoDecoder(
            context = context,
            sourceUri = videoRange.sourceUri,
            output = output,
            formatListener = decoderFormatListener,
        )
    }.also { decoder ->
        decoder.seekTo(CoreTimeUtils.milli2micro(videoRange.playFromMs))
    }

    private fun getPreferableDecoderOutput(drawThreadHandler: Handler?): DecoderOutputConfig =
        run {
            when (callback.useTextureOutput()) {
                true -> selectDecoderSurfaceOutput(drawThreadHandler)
                else -> selectDecoderBufferOutput()
            }
        }

    private fun selectDecoderBufferOutput(): DecoderOutputBuffer {
        // The buffer index goes to the consumer with the frame, so it can later hand it back
        // through releaseBuffer.
        return DecoderOutputBuffer(callback = object : DecoderOutputBuffer.FrameListener {
            override fun onVideoBufferDecoded(
                params: DecodeParams,
                bufferIndex: Int,
                data: ByteBuffer,
                timestampUs: Long,
                size: Int
            ) {
                val buffer = DecodedData.Buffer(
                    params = params,
                    dataIndex = bufferIndex,
                    data = data,
                    presentationTimeUs = timestampUs,
                    size = size,
                )
                callback.onDataAvailable(
                    this@VideoDecoderWorker,
                    buffer,
                )
            }
        })
    }

    private fun selectDecoderSurfaceOutput(drawThreadHandler: Handler?): DecoderOutputSurface {
        // One external texture is shared by the SurfaceTexture, the Surface the decoder renders
        // into, and every Texture frame's texName.
        val texture = BnBGLUtils.createExternalTextureObject()
        val surfaceTexture = SurfaceTexture(texture)
        val surfaceLock = surfaceLockFactory.invoke()
        val timestampRetriever = DecoderOutputSurface.TimestampRetriever()

        // When a handler is given, the listener runs on that handler's thread and latches the
        // image with updateTexImage; without one, nothing here calls updateTexImage.
        surfaceTexture.setOnFrameAvailableListener(
            { tex ->
                if (drawThreadHandler != null) {
                    tex.updateTexImage()
                }

                // The timestamp comes from the retriever shared with DecoderOutputSurface, not
                // from the SurfaceTexture.
                val timestampsUs = timestampRetriever.latestFrameTimestampUs
                val frame = DecodedData.Texture(
                    texName = texture,
                    surface = tex,
                    lock = surfaceLock,
                    presentationTimeUs = timestampsUs,
                    params = decodeParams,
                )
                callback.onDataAvailable(
                    this@VideoDecoderWorker,
                    frame,
                )
                // Signalled only after onDataAvailable returns, so the consumer finishes with the
                // frame before the lock learns it arrived.
                surfaceLock.onFrameReceived()
            },
            drawThreadHandler,
        )

        val surface = Surface(surfaceTexture)
        resourcesToClear = ResourcesToClear(texture, surfaceTexture, surfaceLock, surface)

        return DecoderOutputSurface(
            surface = surface,
            lock = surfaceLock,
            timestampRetriever = timestampRetriever,
        )
    }

    fun decode() {
        // Clearing the flag lets a worker decode again after requestStop.
        isStopRequested = false
        val result = videoDecoder.play()
        callback.onDataAvailable(
            this@VideoDecoderWorker,
            when (result) {
                // Any PlayResult other than FINISHED is reported to the consumer as an IOException
                // error.
                MediaDecoder.PlayResult.FINISHED -> DecodedData.Finish
                else -> DecodedData.Error(IOException("Cant decode"))
            },
        )
    }

    // Takes the dataIndex of a DecodedData.Buffer the consumer is done with.
    fun releaseBuffer(bufferIndex: Int) {
        videoDecoder.releaseBuffer(bufferIndex)
    }

    fun requestStop() {
        isStopRequested = true
        videoDecoder.requestStop()
    }

    fun seekTo(timeUs: Long) {
        videoDecoder.seekTo(timeUs)
        // Stored after the decoder call, so readers see the new position only once seekTo has
        // returned.
        latestSeekPositionUs = timeUs
    }

    fun dispose(): ResourcesToClear? {
        // The field is cleared at once, so a second dispose skips the listener and unlock steps
        // and returns null.
        val toClear = resourcesToClear.also { resourcesToClear = null }
        toClear?.surfaceTexture?.setOnFrameAvailableListener(null)
        toClear?.surfaceLock?.unlock()
        videoDecoder.clear()
        return toClear
    }

    fun updateVideoRange(newRange: VideoRecordRange) {
        videoRange = newRange
        // Params only exist once the decoder has loaded the video format
        if (this::decodeParams.isInitialized) {
            // Updates the params object frames already carry, so later frames use the new rotation
            // and draw params.
            decodeParams.applyExternalRotate(videoRange.rotation.angle)
            decodeParams.setDrawParams(videoRange.drawParams)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as VideoDecoderWorker
        return id == other.id
    }

    override fun hashCode(): Int {
        return id
    }

    override fun toString(): String {
        return "DecoderWorker(id=$id)"
    }

    companion object {

        private const val TAG = "VideoDecoderWorker"

    }

}
