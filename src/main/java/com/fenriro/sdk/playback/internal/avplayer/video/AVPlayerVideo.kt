/*
 * Plays video over a list of ranges by keeping one VideoDecoderWorker per range, or two for a
 * single range, and letting AVPlayerWorkerScheduler run the current worker and the next ones in
 * order. Decoder callbacks become SendDecodedData messages on PlayerHandler. For the current
 * worker, each frame's PTS is mapped onto the monotonic clock and checked with AVVideoPlayerSync.
 * A frame that is kept is posted as SendDrawFrame, and handleDrawDecodedData passes it to the
 * PlayerVideoFrameListener. A scheduled worker is not disposed at once: it is asked to stop and is
 * released when its Finish arrives, which also gates seek restarts and the release callback.
 */
package com.fenriro.sdk.playback.internal.avplayer.video

import android.content.Context
import android.opengl.GLES20
import android.util.Size
import com.fenriro.sdk.core.ext.micro2milli
import com.fenriro.sdk.core.ext.milli2micro
import com.fenriro.sdk.core.gl.BnBGLUtils
import com.fenriro.sdk.playback.PlaybackError
import com.fenriro.sdk.playback.PlayerState
import com.fenriro.sdk.playback.internal.PlayerVideoFrameListener
import com.fenriro.sdk.playback.internal.PlayerVideoFrameListener.Frame
import com.fenriro.sdk.playback.internal.avplayer.MonotonicClock
import com.fenriro.sdk.playback.internal.avplayer.sync.AVVideoPlayerSync
import com.fenriro.sdk.ve.domain.TimeBundle
import com.fenriro.sdk.ve.domain.VideoRecordRange
import com.fenriro.sdk.ve.media.DecodeParams
import com.fenriro.sdk.ve.media.MediaGLUtils
import com.fenriro.sdk.ve.media.VideoDecoderFactory
import com.fenriro.sdk.ve.processing.DecodedData
import com.fenriro.sdk.ve.processing.VideoDecoderWorker
import java.lang.ref.WeakReference
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToLong
import kotlin.properties.Delegates

/**
 * drawSize seeds the mutable drawSize property, which new decoders take when created and every
 * drawn frame's params take in update.
 */
internal class AVPlayerVideo(
    private val context: Context,
    private val frameListener: PlayerVideoFrameListener,
    drawSize: Size,
    private val videoDecoderFactory: VideoDecoderFactory,
    // Synchronization internals
    private val sync: AVVideoPlayerSync
) {
    /**
     * Set by release(onReleased) and cleared once no scheduled worker is left to terminate; while
     * it is non-null, shouldSetRanges rejects new ranges.
     */
    private var onReleasedCb: (() -> Unit)? = null

    /**
     * An index into this list is a window: seekTo, currentWindow and startNextDecoder use it.
     * decoders usually match it index for index, but one range is given two workers.
     */
    private var videoRanges: List<VideoRecordRange> = emptyList()

    var drawSize = drawSize
        set(value) {
            field = value
            // Also patches the params of the frame already handed to the listener, so a redraw of
            // that frame uses the new size.
            lastSentFrame?.params?.drawSize = field
        }
    /**
     * Divides PTS gaps before they are added to the monotonic timeline: at 2.0 a 40 000 us gap
     * between frames becomes 20 000 us.
     */
    var speed = 1.0f

    /**
     * When true, the end of the last window wraps to window 0 instead of finishing, and a Finish
     * on the last window is still processed.
     */
    var repeat = false

    var listener: Listener? = null

    /**
     * Both are updated only when a frame is actually drawn; setVideoRanges uses them to resume,
     * and shouldProcessMessage checks currentWindow against the last range.
     */
    private var currentPositionMs = 0L
    private var currentWindow = 0

    /**
     * PTS of the last accepted frame of the current worker; -1 means the next frame re-anchors the
     * timeline to the current monotonic time.
     */
    private var previousPresentUs = -1L
    /**
     * Monotonic time in microseconds at which the last accepted frame is due; advanced by scaled
     * PTS gaps and by sync corrections.
     */
    private var previousMonoUs = 0L
    /**
     * Monotonic time of the last pause, or 0 while playing; it starts at construction time because
     * playback starts paused.
     */
    private var pauseTimeMonoUs = MonotonicClock.currentMonoUs

    /**
     * Lets a SendDrawFrame through while paused, so a seek or decoder switch still shows one
     * frame; handleDrawDecodedData clears it after drawing.
     */
    private var shouldForceDrawFrame = true

    private val handler = PlayerHandler(WeakReference(this))

    /**
     * Reports the new current worker's id to the scheduler on every assignment, including one that
     * repeats the same index; nothing is reported if the index has no worker.
     */
    private var currentDecoderIndex: Int by Delegates.observable(0) { _, _, newValue ->
        decoders.getOrNull(newValue)?.let { worker ->
            workersScheduler.onCurrentDecoderChanged(worker.id)
        }
    }
    private val decoders = mutableListOf<VideoDecoderWorker>()

    // Decoder workers in progress to be released after seek request
    private var decodersToTerminateBeforeSeek = emptyList<VideoDecoderWorker>()

    // Decoder workers in progress to be released
    private var decodersToTerminate = emptyList<VideoDecoderWorker>()

    /**
     * Three GL texture names per worker for CPU Buffer output, created on that worker's first
     * buffer and deleted in release(worker).
     */
    private val yuvTextures = mutableMapOf<VideoDecoderWorker, IntArray>()

    private var lastSentFrame: PlayerVideoFrameListener.Frame? = null

    /**
     * Set by seekTo and cleared by the first frame of the current worker that is kept; while set,
     * the end-of-range stop for a seek that lands exactly on the end is suppressed.
     */
    private var isSeekInProgress = false
    /**
     * Requested seek target in microseconds, or -1. While it is set, every frame from the current
     * worker is skipped until a SeekPerformed with this exact position arrives.
     */
    private var seekPositionUs = -1L

    private val workersScheduler = AVPlayerWorkerScheduler(3)

    var isPlaying = false
        set(value) {
            // Assigning the same value does nothing, so the pause and resume bookkeeping below
            // runs only on a real change.
            if (field == value) {
                return
            }
            field = value
            onPlayStateChanged(value)
        }

    private fun onPlayStateChanged(isPlaying: Boolean) {
        if (isPlaying) {
            // Shifts the due time by the length of the pause so the next frame is not seen as
            // late: paused at 5 000 000 us and resumed at 7 000 000 us adds 2 000 000 us. No shift
            // happens if either value is 0.
            val lastMs = if (pauseTimeMonoUs != 0L && previousMonoUs != 0L) {
                MonotonicClock.currentMonoUs - pauseTimeMonoUs
            } else 0L
            pauseTimeMonoUs = 0
            previousMonoUs += lastMs

            decoders.getOrNull(currentDecoderIndex)?.let { currentDecoder ->
                handler.flushNotProcessedMessages(currentDecoder)
            }
            // LOADING until handleDrawDecodedData draws a frame and switches the sync state to
            // PLAYING.
            sync.videoState = PlayerState.LOADING
            startDecoders()
        } else {
            pauseTimeMonoUs = MonotonicClock.currentMonoUs
            sync.videoState = PlayerState.IDLE
        }
    }

    /**
     * Schedules the current worker and the next two in circular order: with 4 decoders and current
     * index 3 it visits indices 3, 0 and 1. With fewer decoders than three, the same worker is
     * passed again.
     */
    private fun startDecoders() {
        if (decoders.isEmpty()) {
            return
        }
        for (offset in 0 until MAX_CONCURRENT_DECODERS) {
            val worker = decoders.getOrNull((currentDecoderIndex + offset) % decoders.size)
                ?: continue
            workersScheduler.scheduleIfNeeded(decoders[currentDecoderIndex].id, worker)
        }
    }

    fun seekTo(index: Int, mSec: Long) {
        val trackIndex = index
        if (trackIndex < 0 || trackIndex >= videoRanges.size || decoders.isEmpty()) {
            return
        }
        val range = videoRanges[trackIndex]
        // Clamps into the range: a request for 8000 ms on a 1000 to 5000 ms range seeks to 5000
        // ms, that is 5 000 000 us.
        val milli = mSec.coerceIn(range.playFromMs, range.playToMs)

        isSeekInProgress = true

        // Switch workers when another track is requested, except when there is one range, where
        // both workers cover it and seeking the current one is enough.
        if (currentDecoderIndex != trackIndex && !(videoRanges.size == 1 && currentDecoderIndex in decoders.indices)) {
            // use a new decoder instead of seek
            currentDecoderIndex = trackIndex
            val worker = decoders[currentDecoderIndex]

            seekPositionUs = milli.milli2micro()
            worker.seekTo(seekPositionUs)
            clearMessages(worker)

            // Forces re-anchoring of the timeline and a draw of the first frame at the new
            // position, even while paused.
            previousPresentUs = -1L
            shouldForceDrawFrame = true

            // Workers already submitted to the scheduler are stopped and tracked until their
            // Finish arrives; handleOtherDecoderData then recreates them and restarts decoding
            // once the list is empty. Workers not yet submitted are just rewound to their range
            // start.
            val submittedIds = workersScheduler.getSubmittedIds()
            val partitionedDecoders = decoders
                .minus(worker)
                .partition { submittedIds.contains(it.id) }
            val (decodersToTerminateBeforeSeek, otherDecoders) = partitionedDecoders

            otherDecoders.forEach {
                it.seekTo(it.videoRange.playFromMs.milli2micro())
            }

            this.decodersToTerminateBeforeSeek = decodersToTerminateBeforeSeek
            decodersToTerminateBeforeSeek.forEach { finish(it) }
        } else {
            // Same worker: seek it, rewind every other worker to its range start with queued data
            // returned, and make sure the current worker is scheduled.
            val worker = decoders[currentDecoderIndex]

            seekPositionUs = milli.milli2micro()
            worker.seekTo(seekPositionUs)
            clearMessages(worker)

            previousPresentUs = -1L
            shouldForceDrawFrame = true

            val otherDecoders = decoders.minus(worker)
            otherDecoders.forEach {
                it.seekTo(it.videoRange.playFromMs.milli2micro())
                clearMessages(it)
            }
            workersScheduler.scheduleIfNeeded(worker.id, worker)
        }
        sync.videoState = PlayerState.LOADING
    }

    private fun handleGetDecodedData(worker: VideoDecoderWorker, data: DecodedData) {
        // Routes by position in decoders, so once release() has cleared the list, all data goes to
        // handleOtherDecoderData.
        val isCurrentDecoder = decoders.indexOf(worker) == currentDecoderIndex
        if (isCurrentDecoder) {
            handleCurrentDecoderData(worker, data)
        } else {
            handleOtherDecoderData(worker, data)
        }
    }

    /**
     * Handles data from workers other than the current one: range checks and end-of-stream
     * recreation. Kept frames are still posted, but shouldProcessMessage lets a draw through only
     * if that worker is current by then.
     */
    private fun handleOtherDecoderData(worker: VideoDecoderWorker, data: DecodedData) {
        val workerIndex = decoders.indexOf(worker)
        val presentationTimestampUs = getPresentationTimestampUs(data, worker)
        when (presentationTimestampUs) {
            PRESENTATION_TIME_SKIP -> releasePreviousDecodedData(data, worker)
            PRESENTATION_TIME_STOP -> {
                releasePreviousDecodedData(data, worker)
                worker.requestStop()
            }

            PRESENTATION_TIME_RELEASE -> {
                release(worker)

                // A worker that is no longer in decoders, after release() or recreateDecoders, is
                // disposed but not replaced.
                if (workerIndex != -1) {
                    // The replacement keeps the fallback mode and range of the worker it replaces
                    // and starts from scratch.
                    decoders[workerIndex] = createDecoder(worker.videoRange, isFallback(worker))
                }

                decodersToTerminateBeforeSeek -= worker

                // The last worker stopped by a decoder-switching seek has finished, so decoding
                // restarts and the current worker's held messages are flushed.
                if (isSeekInProgress && decodersToTerminateBeforeSeek.isEmpty()) {
                    startDecoders()

                    decoders.getOrNull(currentDecoderIndex)?.let { currentDecoderWorker ->
                        handler.flushNotProcessedMessages(currentDecoderWorker)
                    }
                }

                decodersToTerminate -= worker
            }
            PRESENTATION_TIME_ERROR -> {
                release(worker)

                if (workerIndex != -1) {
                    // An error from a non-current worker is replaced by a texture-output worker,
                    // whatever mode the failed one used.
                    decoders[workerIndex] = createDecoder(worker.videoRange, false)
                }

                decodersToTerminate -= worker
            }
        }

        // Completes a pending release(onReleased) once the last scheduled worker has delivered its
        // Finish or Error.
        if (onReleasedCb != null && decodersToTerminate.isEmpty()) {
            workersScheduler.release()
            onReleasedCb?.invoke()
            onReleasedCb = null
        }

        if (presentationTimestampUs < 0L) {
            return
        }

        val msg = PlayerMessage.SendDrawFrame(worker, data, presentationTimestampUs)
        // The draw is tagged with the current worker's timeline, previousMonoUs in milliseconds,
        // not with a time derived from this worker.
        handler.sendPlayerMessage(msg, previousMonoUs.micro2milli())
    }

    private fun handleCurrentDecoderData(worker: VideoDecoderWorker, data: DecodedData) {
        val presentationTimestampUs = getPresentationTimestampUs(data, worker)
        when (presentationTimestampUs) {
            PRESENTATION_TIME_SKIP -> releasePreviousDecodedData(data, worker)
            PRESENTATION_TIME_STOP -> {
                worker.requestStop()
                releasePreviousDecodedData(data, worker)
            }

            PRESENTATION_TIME_SEEK_PERFORMED -> {
                clearMessages(worker)
                // Only the SeekPerformed of the latest request ends the skipping; one from an
                // earlier seek keeps output suppressed.
                if ((data as DecodedData.SeekPerformed).seekPositionUs == seekPositionUs) {
                    seekPositionUs = -1L
                }
            }

            PRESENTATION_TIME_ERROR -> {
                release(worker)

                // The first error switches to a CPU buffer worker that seeks to the last presented
                // PTS (0 if none); an error from that fallback worker is reported to the listener.
                if (isFallback(worker)) {
                    listener?.onError(PlaybackError.Video.Source("", null))
                } else {
                    val fallbackWorker = createDecoder(worker.videoRange, true)

                    seekPositionUs = previousPresentUs.coerceAtLeast(0L)
                    fallbackWorker.seekTo(seekPositionUs)

                    previousPresentUs = -1L
                    shouldForceDrawFrame = true

                    workersScheduler.scheduleIfNeeded(fallbackWorker.id, fallbackWorker)
                    decoders[currentDecoderIndex] = fallbackWorker
                }
            }

            PRESENTATION_TIME_RELEASE -> {
                release(worker)

                // End of stream on the current worker: it is replaced in place by a fresh worker
                // for the same range, and playback moves to the next one.
                val currentDecoderWorkerIndex = decoders.indexOf(worker)
                val newDecoder = createDecoder(worker.videoRange, isFallback(worker))
                decoders[currentDecoderWorkerIndex] = newDecoder

                startNextDecoder()
            }
        }

        if (presentationTimestampUs < 0L) {
            return
        }

        // The first frame that is kept ends the seek.
        isSeekInProgress = false

        if (previousPresentUs == -1L) {
            previousMonoUs = MonotonicClock.currentMonoUs
            previousPresentUs = presentationTimestampUs
        }

        // jump back
        if (presentationTimestampUs < previousPresentUs) {
            releasePreviousDecodedData(data, worker)
            return
        }

        // Example: previous PTS 1 000 000, new PTS 1 033 333 gives a 33 333 us gap; at speed 1.0
        // the due time moves by 33 333 us, at 0.5 by 66 666 us.
        val presentationTimeDiffUs = presentationTimestampUs - previousPresentUs
        previousPresentUs += presentationTimeDiffUs
        val compensatedTimeDiffUs: Long = (presentationTimeDiffUs / speed).roundToLong()
        previousMonoUs += compensatedTimeDiffUs

        val estimatedVideoPresentUs = previousMonoUs

        // Draw/Skip frame based on video playback synchronization logic
        val shouldSkipVideoFrame = sync.shouldSkipVideoFrame(estimatedVideoPresentUs)
        if (shouldSkipVideoFrame) {
            sync.onVideoFrameSkipped()
            releasePreviousDecodedData(data, worker)
        } else {
            // Pass further video presentation time according to global synchronization logic
            previousMonoUs = sync.onVideoFrameProcessed(previousMonoUs)

            val msg =
                PlayerMessage.SendDrawFrame(worker, data, presentationTimestampUs)
            handler.sendPlayerMessage(msg, previousMonoUs.micro2milli())
        }
    }

    /**
     * Processes image data received from the decoder and sends it to the player
     *
     * @param worker Decoder worker
     * @param data Decoded data
     * @param initialPresentationTimeUs Clear PTS before synchronization logic
     */
    private fun handleDrawDecodedData(
        worker: VideoDecoderWorker,
        data: DecodedData,
        initialPresentationTimeUs: Long
    ) {
        // Re-anchors here too, in case the reset happened after this draw was posted.
        if (previousPresentUs == -1L) {
            previousMonoUs = MonotonicClock.currentMonoUs
            previousPresentUs = initialPresentationTimeUs
        }

        currentPositionMs = initialPresentationTimeUs.micro2milli()
        // Looks up the window by mediaId, so if several ranges share a media this yields the first
        // one.
        currentWindow = videoRanges.indexOfFirst { it.mediaId == worker.videoRange.mediaId }

        // Update Synchronization logic
        sync.videoState = if (isPlaying) PlayerState.PLAYING else PlayerState.IDLE
        // The sync object can return a correction in microseconds that shifts the timeline of
        // later frames.
        previousMonoUs += sync.onVideoFrameDrawPending(currentWindow, currentPositionMs)

        // Pass data to the player
        frameListener.onBeginVideoFrameReceive()
        lastSentFrame = if (data is DecodedData.Texture) {
            drawSurfaceTexture(worker, data)
        } else if (data is DecodedData.Buffer) {
            drawFrameData(worker, data)
        } else {
            // Only Texture and Buffer data is ever posted for drawing, because negative codes
            // return before a SendDrawFrame is built.
            error("Unsupported")
        }
        frameListener.onVideoFrameReceived(lastSentFrame)

        // Return the shared resources
        releasePreviousDecodedData(data, worker)
        // Update Synchronization logic
        sync.onVideoFrameDrawProcessed()
        // clear message queue before feeding next frame
        handler.flushNotProcessedMessages(worker)

        shouldForceDrawFrame = false
        // While paused, the pause time is moved to this draw, so resuming shifts the timeline only
        // by the time since the last shown frame.
        if (pauseTimeMonoUs != 0L) {
            pauseTimeMonoUs = MonotonicClock.currentMonoUs
        }
    }

    private fun drawFrameData(
        worker: VideoDecoderWorker,
        decodedData: DecodedData.Buffer
    ): Frame {
        val textures = yuvTextures.getOrPut(worker) { IntArray(3) }

        // GL never returns texture name 0, so all zeros means that storage for this worker does
        // not exist yet; it is created once, sized from these first params.
        if (textures.any { it != 0 }.not()) {
            initializeTexturesData(textures, decodedData.params)
        }

        MediaGLUtils.updateTexturesData(decodedData.params, textures, decodedData.data)

        update(decodedData.params, worker.videoRange)

        return Frame.Yuv(textures, decodedData.data, decodedData.params)
    }

    private fun drawSurfaceTexture(
        worker: VideoDecoderWorker,
        decodedData: DecodedData.Texture
    ): Frame {
        update(decodedData.params, worker.videoRange)

        return Frame.Rgb(decodedData.texName, decodedData.params)
    }

    /**
     * Mutates the decoder's params in place with the range rotation, the current draw size and the
     * range draw params.
     */
    private fun update(params: DecodeParams, range: VideoRecordRange) {
        params.applyExternalRotate(range.rotation.angle)
        params.drawSize = drawSize
        params.drawParams = range.drawParams
    }

    private fun release(worker: VideoDecoderWorker) {
        // Disposes the worker, drops its queued messages and frees its scheduler slot before any
        // GL objects are deleted.
        val decodeWorkerRes = worker.dispose()

        handler.clearPendingMessages(worker)
        handler.clearNotProcessedMessages(worker)

        workersScheduler.onWorkerFinished(worker)

        // If the listener still holds a frame built from this worker's texture or YUV textures, it
        // is given null before those textures are deleted.
        when (lastSentFrame) {
            is Frame.Rgb -> {
                if (decodeWorkerRes?.texture == (lastSentFrame as Frame.Rgb).tex) {
                    frameListener.onVideoFrameReceived(null)
                }
            }

            is Frame.Yuv -> {
                // When the worker has no YUV textures, the left side is null and contentEquals
                // yields false.
                if (yuvTextures[worker].contentEquals((lastSentFrame as Frame.Yuv).textures)) {
                    frameListener.onVideoFrameReceived(null)
                }
            }

            else -> {}
        }

        yuvTextures[worker]?.let { clearTexturesData(it) }
        yuvTextures.remove(worker)

        decodeWorkerRes?.surface?.release()
        decodeWorkerRes?.surfaceTexture?.release()
        decodeWorkerRes?.let { BnBGLUtils.deleteTextures(it.texture) }
    }

    /**
     * Create decoder worker.
     *
     * @param range range to scope its playback
     * @param fallback use CPU ByteBuffer fallback instead of Texture output
     */
    private fun createDecoder(range: VideoRecordRange, fallback: Boolean): VideoDecoderWorker = VideoDecoderWorker(
        context,
        videoDecoderFactory,
        ::createSurfaceLock,
        drawSize,
        range,
        createDecoderCallback(fallback),
        handler
    )

    private fun createSurfaceLock() = AVPlayerSurfaceLock()

    /**
     * @param fallback true to use CPU ByteBuffer fallback instead of Texture output
     */
    private fun createDecoderCallback(fallback: Boolean) = object : VideoDecoderWorker.Callback {
        // Texture output is used unless fallback mode is requested, and isFallback reads this
        // value back.
        override fun useTextureOutput(): Boolean =
            fallback.not()

        override fun onDataAvailable(worker: VideoDecoderWorker, data: DecodedData) {
            val currentMessage = PlayerMessage.SendDecodedData(worker, data)

            // On the handler's own thread the message is processed immediately instead of being
            // queued behind other messages.
            if (Thread.currentThread() == handler.looper.thread) {
                // Already on the handler thread, process the message directly
                handler.process(this@AVPlayerVideo, currentMessage)
            } else {
                handler.sendPlayerMessage(currentMessage)
            }
        }
    }

    /**
     * Drops every worker: those not scheduled are disposed now, scheduled ones are stopped.
     * onReleased runs now if none is awaited, otherwise after the last Finish.
     */
    fun release(onReleased: () -> Unit = {}) {
        videoRanges = emptyList()
        onReleasedCb = onReleased

        val currentDecoders = decoders.toList()
        decoders.clear()
        releaseDecoders(currentDecoders)

        if (decodersToTerminate.isEmpty()) {
            workersScheduler.release()
            onReleasedCb?.invoke()
            onReleasedCb = null
        }
    }

    private fun finish(worker: VideoDecoderWorker) {
        // Stops the worker, then returns the resources of its queued data. Finish and Error
        // messages are handled directly so their release handling still runs after they are
        // dropped from the queue.
        worker.requestStop()

        val messagesToClear = handler.clearPendingMessages(worker) +
            handler.clearNotProcessedMessages(worker)

        messagesToClear.forEach { msg ->
            when (val data = msg.data) {
                is DecodedData.Texture -> {
                    data.lock.unlock()
                }

                is DecodedData.Buffer -> {
                    worker.releaseBuffer(data.dataIndex)
                }

                is DecodedData.Finish -> {
                    handlePlayerMessage(msg)
                }

                is DecodedData.Error -> {
                    handlePlayerMessage(msg)
                }

                is DecodedData.SeekPerformed -> Unit
            }
        }
    }

    /**
     * Returns whatever the data holds back to its worker; Error and Finish mark the worker
     * finished in the scheduler.
     */
    private fun releasePreviousDecodedData(data: DecodedData, worker: VideoDecoderWorker) {
        when (data) {
            is DecodedData.Texture -> data.lock.unlock()
            is DecodedData.Buffer -> worker.releaseBuffer(data.dataIndex)
            is DecodedData.Error -> {
                workersScheduler.onWorkerFinished(worker)
            }

            is DecodedData.Finish -> {
                workersScheduler.onWorkerFinished(worker)
            }

            is DecodedData.SeekPerformed -> Unit
        }
    }

    fun setVideoRanges(ranges: List<VideoRecordRange>, videoTime: TimeBundle?) {
        // Same ranges, or a release in progress, leave everything unchanged.
        if (shouldSetRanges(ranges).not()) {
            return
        }

        videoRanges = ranges

        val recreated = recreateDecoders(ranges)

        // A videoTime whose window is valid wins. Otherwise, if the current worker was replaced,
        // playback starts at window 0 at its playFromMs. If not, the current window and position
        // are kept.
        val time = videoTime?.let {
            (it.window to it.time.toLong()).takeIf {
                it.first in videoRanges.indices
            }
        } ?: if (recreated) {
            0 to (videoRanges.firstOrNull()?.playFromMs ?: 0L)
        } else {
            currentWindow to currentPositionMs
        }

        seekTo(time.first, time.second)

        if (decoders.isNotEmpty()) {
            startDecoders()
        }
    }

    fun shouldSetRanges(ranges: List<VideoRecordRange>) =
        videoRanges != ranges && onReleasedCb == null

    /**
     * @return `true` if the current decoder has been replaced or there was none, `false` otherwise.
     */
    private fun recreateDecoders(videoRanges: List<VideoRecordRange>): Boolean {
        val currentDecoder = decoders.getOrNull(currentDecoderIndex)
        val decodersByMediaId = decoders.groupBy { it.videoRange.mediaId }
        val rangeToWorkersMapping = videoRanges
            .map { range ->
                val workers = decodersByMediaId[range.mediaId].orEmpty()
                range to workers
            }
            // With multiple ranges, reuse a decoder worker only if it is the single one of its media
            .mapEnsure(
                condition = { it.size > 1 },
                ifSatisfies = {
                    it.map { (range, workers) ->
                        range to listOfNotNull(workers.singleOrNull())
                    }
                }
            )

        val newDecoders = rangeToWorkersMapping
            .flatMap { (range, workers) ->
                if (workers.isEmpty()) {
                    // Existing workers are matched by mediaId, so a range on a new media always
                    // gets a fresh worker.
                    listOf(createDecoder(range, false))
                } else {
                    workers.onEach {
                        it.updateVideoRange(range)
                    }
                }
            }
            // A single decoder worker gets a second instance for the same range
            .let { workers ->
                workers.singleOrNull()
                    ?.let { listOf(it, createDecoder(it.videoRange, false)) }
                    ?: workers
            }
            .toSet()

        val decodersToClose = decoders
            .minus(newDecoders)

        decoders.clear()
        decoders.addAll(newDecoders)

        releaseDecoders(decodersToClose)

        // Compared by position, so a reused worker that moved to another index also counts as
        // replaced.
        return currentDecoder == null || currentDecoder != decoders.getOrNull(currentDecoderIndex)
    }

    /**
     * Workers not submitted to the scheduler are disposed now. Submitted ones are stopped and kept
     * in decodersToTerminate until their Finish or Error arrives in handleOtherDecoderData.
     */
    private fun releaseDecoders(decoders: Iterable<VideoDecoderWorker>) {
        val submittedIds = workersScheduler.getSubmittedIds()
        val (previouslyScheduledDecoders, workersToRelease) = decoders
            .partition { submittedIds.contains(it.id) }

        workersToRelease.forEach { release(it) }

        decodersToTerminate += previouslyScheduledDecoders

        previouslyScheduledDecoders.forEach { finish(it) }
    }

    internal fun handlePlayerMessage(msg: PlayerMessage) {
        when (msg) {
            is PlayerMessage.SendDecodedData -> handleGetDecodedData(msg.worker, msg.data)
            is PlayerMessage.SendDrawFrame -> {
                handleDrawDecodedData(msg.worker, msg.data, msg.initialPresentationTimeUs)
            }
        }
    }

    /**
     * Gates messages before processing. For the current worker, Finish waits while draw messages
     * are still pending and is dropped while paused. On the last window without repeat it ends
     * playback instead of advancing. Draws pass only for the current worker while playing or while
     * a draw is forced.
     */
    internal fun shouldProcessMessage(msg: PlayerMessage): Boolean = when (msg) {
        is PlayerMessage.SendDecodedData -> {
            val isCurrentDecoder = msg.worker == decoders.getOrNull(currentDecoderIndex)
            if (isCurrentDecoder && msg.data is DecodedData.Finish) {
                if (handler.hasPendingMessages(msg.worker)) {
                    // skip end of stream awaiting for image draw processing
                    false
                } else if (isPlaying) {
                    if (repeat || currentWindow != videoRanges.lastIndex) {
                        true
                    } else {
                        // Notify that playback is finished
                        isPlaying = false
                        sync.videoState = PlayerState.FINISHED
                        false
                    }
                } else false
            } else true
        }

        is PlayerMessage.SendDrawFrame -> {
            msg.worker == decoders.getOrNull(currentDecoderIndex)
                    && (isPlaying || shouldForceDrawFrame)
        }
    }

    /**
     * Maps the data to a real PTS or to one of the negative PRESENTATION_TIME_* codes that the
     * handlers switch on.
     */
    private fun getPresentationTimestampUs(data: DecodedData, thread: VideoDecoderWorker) = when (data) {
        is DecodedData.Texture -> adjustDrawTimestampUs(thread, data.presentationTimeUs)
        is DecodedData.Buffer -> adjustDrawTimestampUs(thread, data.presentationTimeUs)
        is DecodedData.SeekPerformed -> PRESENTATION_TIME_SEEK_PERFORMED
        is DecodedData.Error -> PRESENTATION_TIME_ERROR
        is DecodedData.Finish -> PRESENTATION_TIME_RELEASE
    }

    /**
     * Adjust the timestamp according to the range boundaries:
     *  - A - playFromMs
     *  - B - playToMs
     *  - C - latest seek position of the worker
     *
     *     AC.........B
     *
     * @param worker Decoder worker
     * @param rawPresentationTimeUs The PTS before adjustments
     *
     * @return Adjusted PTS in micro seconds, or a negative PRESENTATION_TIME_* value.
     */
    private fun adjustDrawTimestampUs(worker: VideoDecoderWorker, rawPresentationTimeUs: Long): Long {
        // Example: range 2000 to 6000 ms with worker timestamps 0 to 5 500 000 us gives start 2
        // 000 000 and end 5 500 000. With a latest seek of 3 000 000 us, current-worker frames at
        // 2 900 000 are skipped, 3 100 000 is kept and 5 600 000 stops the worker.
        val range = worker.videoRange
        val vR = worker.videoRangeTimestampsUs
        val startUs = max(range.playFromMs.milli2micro(), vR.first)
        val endUs = min(range.playToMs.milli2micro(), vR.last)
        val compensatedSeekPositionUs = min(worker.latestSeekPositionUs, endUs)
        val isCurrentDecoder = decoders.getOrNull(currentDecoderIndex) == worker
        val adjustedTimestampUs = if (worker.isStopRequested || (isCurrentDecoder && seekPositionUs != -1L)) {
            PRESENTATION_TIME_SKIP
        } else {
            // PTS is truncated to whole milliseconds first, so 5 500 400 us is not past an end of
            // 5 500 000 us. A seek that lands exactly on the end does not stop the current worker.
            if (rawPresentationTimeUs.micro2milli().milli2micro() > endUs &&
                !(isCurrentDecoder && isSeekInProgress && endUs == compensatedSeekPositionUs)
            ) {
                PRESENTATION_TIME_STOP
            } else if (!isCurrentDecoder || compensatedSeekPositionUs <= rawPresentationTimeUs) {
                if (rawPresentationTimeUs < startUs) {
                    PRESENTATION_TIME_SKIP
                } else {
                    rawPresentationTimeUs
                }
            } else {
                PRESENTATION_TIME_SKIP
            }
        }
        return adjustedTimestampUs
    }

    private fun isFallback(worker: VideoDecoderWorker) = worker.callback.useTextureOutput().not()

    /**
     * Removes the worker's queued and held-back messages and returns each one's locks, buffers or
     * scheduler slot.
     */
    private fun clearMessages(worker: VideoDecoderWorker) {
        val messages = (handler.clearPendingMessages(worker) +
                handler.clearNotProcessedMessages(worker))

        messages.forEach { releasePreviousDecodedData(it.data, worker) }
    }

    private fun initializeTexturesData(textures: IntArray, params: DecodeParams) {
        BnBGLUtils.makeYUVTextures(textures)
        MediaGLUtils.createTextureStorage(params, textures)
    }

    private fun clearTexturesData(textures: IntArray) {
        GLES20.glDeleteTextures(textures.size, textures, 0)
        BnBGLUtils.checkGlErrorNoException("Clear YUV Textures")
    }

    /**
     * With repeat the worker and window indices wrap: 3 workers with current index 2 go back to
     * index 0 and window 0, which resets the sync. Without repeat they stop at the last index, and
     * an unchanged window ends playback.
     */
    private fun startNextDecoder() {
        val oldWindow = currentWindow
        val newWindow = if (repeat) {
            currentDecoderIndex = (currentDecoderIndex + 1) % decoders.size
            (currentWindow + 1) % videoRanges.size
        } else {
            currentDecoderIndex = (currentDecoderIndex + 1).coerceAtMost(decoders.lastIndex)
            (currentWindow + 1).coerceAtMost(videoRanges.lastIndex)
        }
        previousPresentUs = -1L
        if (oldWindow == newWindow && !repeat) {
            isPlaying = false

            sync.videoState = PlayerState.FINISHED
            return
        }

        // Window 0 after wrapping means the playlist restarts, so the sync state is reset and told
        // of the restart.
        if (newWindow == 0) {
            sync.resetVideo()
            sync.onRestarted()
        }

        sync.videoState = PlayerState.LOADING

        startDecoders()
        handler.flushNotProcessedMessages(decoders[currentDecoderIndex])
    }

    /**
     * Callback notified of video playback errors.
     */
    interface Listener {

        fun onError(error: PlaybackError)
    }

    companion object {
        private const val TAG = "AVPlayerVideo"

        /**
         * startDecoders schedules at most this many workers, counted from the current one.
         */
        private const val MAX_CONCURRENT_DECODERS = 3

        // Internal Synchronization constants
        private const val PRESENTATION_TIME_SKIP = -1L
        /**
         * All codes are negative so they never match a real PTS, and the `< 0` checks in the
         * handlers stop every one of them from being drawn.
         */
        private const val PRESENTATION_TIME_STOP = -2L
        private const val PRESENTATION_TIME_RELEASE = -3L
        private const val PRESENTATION_TIME_ERROR = -4L
        private const val PRESENTATION_TIME_SEEK_PERFORMED = -5L
    }
}
