/*
 * Renders a timeline of video and picture ranges into one encoded file on an offscreen EGL
 * context, with speed effects, visual effects and mixed audio. execute first builds per-range
 * speed tables with one float per millisecond, and time tables holding cumulative nanoseconds per
 * millisecond. It then sets up GL, the mask renderer, the effects drawer, the audio sources and
 * the EncodingBundle, and hands each range in order to a VideoExportWork or PictureExportWork
 * through processExport. A lock is held for all of execute, and waitForFinish takes it to block;
 * stop sets a volatile flag that execute checks between stages and before each range.
 */
package com.fenriro.sdk.export.internal

import android.content.Context
import android.media.MediaCodecList
import android.media.MediaFormat
import android.net.Uri
import android.opengl.GLES20
import android.os.ParcelUuid
import android.os.SystemClock
import android.util.Size
import android.util.SparseArray
import android.util.SparseLongArray
import com.fenriro.sdk.core.SupportedMediaResourceType
import com.fenriro.sdk.core.VideoResolution
import com.fenriro.sdk.core.effects.FadeEffect
import com.fenriro.sdk.core.encoding.AudioEncodeData
import com.fenriro.sdk.core.ext.formatNsToMs
import com.fenriro.sdk.core.ext.nano2milli
import com.fenriro.sdk.core.gl.BnBGLUtils
import com.fenriro.sdk.core.gl.EglCore
import com.fenriro.sdk.core.gl.OffscreenSurface
import com.fenriro.sdk.core.media.MediaFormatParams
import com.fenriro.sdk.core.media.RecordingParams
import com.fenriro.sdk.core.params.ConsistencyMode
import com.fenriro.sdk.export.data.ExportParams
import com.fenriro.sdk.export.data.ExportProgressListener
import com.fenriro.sdk.export.internal.exceptions.ExportProcessException
import com.fenriro.sdk.export.internal.exceptions.ExportStoppedException
import com.fenriro.sdk.ve.domain.VideoRecordRange
import com.fenriro.sdk.ve.effects.SpeedTimedEffect
import com.fenriro.sdk.ve.ext.DurationHelper
import com.fenriro.sdk.ve.ext.TimeUtils
import com.fenriro.sdk.ve.ext.getSpeedPosition
import com.fenriro.sdk.ve.media.VideoDecoderFactory
import com.fenriro.sdk.ve.processing.MediaPositionExtractor
import com.fenriro.sdk.ve.render.GLEffectsDrawer
import com.fenriro.sdk.ve.render.IMaskRenderer
import com.fenriro.sdk.ve.render.IMaskRendererFactory
import com.fenriro.sdk.ve.slideshow.FileTextureLoader
import com.fenriro.sdk.ve.slideshow.ScalerBalanced
import java.util.UUID
import java.util.concurrent.Executors
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

@Suppress("DEPRECATION")
internal class ExportTask {

    /**
     * Work for the range being exported; written by the export thread and cleared by stop from
     * another thread, hence volatile.
     */
    @Volatile
    private var exportWork: BaseExportWork? = null
    /**
     * Set by stop and read between stages of execute and before each range; execute's finally
     * resets it to false.
     */
    @Volatile
    private var stopIsRequested = false

    /**
     * Held by execute from start to end; waitForFinish acquires it to block until the export is
     * over.
     */
    private val lock = ReentrantLock()

    /**
     * Gives each range, keyed by its list index, a speed array with one entry per playback
     * millisecond preset to 1f (normal speed) and a zeroed time array of the same length. Returns
     * the sum of those lengths.
     */
    private fun allocateSpeedTimeArrays(
        rangeList: List<VideoRecordRange>,
        speed: SparseArray<FloatArray>,
        time: SparseArray<LongArray>
    ) =
        rangeList.withIndex().sumOf { (index, range) ->
            val durationMs = range.providePlaybackDurationMs().toInt()
            speed.put(index, FloatArray(durationMs) { 1f })
            time.put(index, LongArray(durationMs))
            durationMs
        }

    /**
     * Throwing here, rather than returning, still runs execute's finally block, so every resource
     * made so far is released.
     */
    private fun checkIfStopRequested() {
        if (stopIsRequested) {
            throw ExportStoppedException()
        }
    }

    /**
     * Places each music effect on the speed-adjusted timeline and trims it so it ends no later
     * than the speed-adjusted end of the video. Example: the video end maps to 10000 ms, music
     * starts at 8000 ms and lasts 5000 ms at normal speed, so duration is min(10000, 13000) - 8000
     * = 2000 ms.
     */
    private fun getAudioSources(
        exportParams: ExportParams, durationHelper: DurationHelper
    ): List<ExportAudioSource> {
        val effectiveVideoDuration = exportParams.effects.speedStack.getSpeedPosition(
            durationHelper.totalDuration.toLong()
        )
        return exportParams.musicEffects.map {
            val effectiveStart = exportParams.effects.speedStack.getSpeedPosition(it.startOnTimelineMs)
            val duration = min(effectiveVideoDuration, effectiveStart + it.normalSpeedEffectDurationMs) - effectiveStart
            return@map ExportAudioSource(
                it.uuid,
                it.playUri,
                it.startOnSourceMs,
                duration,
                effectiveStart,
                duration,
                it.volume,
                it.fadeEffect
            )
        }
    }

    /**
     * Builds up to two audio sources per range: the range's own track and, when
     * additionalAudioSourceUri is not Uri.EMPTY, the extra track with its own volume. A failure
     * while probing either track drops only that source, since runCatching turns it into null and
     * listOfNotNull filters it out.
     */
    private fun getVideoAudioSources(
        context: Context,
        exportParams: ExportParams,
        videoRanges: List<VideoRecordRange>,
        timeIndexes: SparseLongArray
    ): List<ExportAudioSource> {
        // Running state across ranges: the range index used as the key into timeIndexes, the
        // summed normal-speed length of earlier ranges, and their summed speed-adjusted length in
        // ms.
        var videoIndex = 0
        var timestampMillisNormalSpeed = 0L
        var accumulatedDuration = 0L

        return videoRanges.flatMap { range ->
            val index = videoIndex
            videoIndex++
            val videoDuration = timeIndexes.get(index).nano2milli()

            val videoAudioSource = runCatching {
                val trackUri = range.sourceUri
                // Reads the track's start and end positions in microseconds; use closes the
                // extractor afterwards.
                val (trackStartPos, trackDuration) = MediaPositionExtractor(context, trackUri, false).use {
                    it.extractStartPositionMicroSec(Long.MIN_VALUE) to it.extractEndPositionMicroSec(Long.MAX_VALUE)
                }
                // Audio starts at the later of playFromMs and the track's first position rounded
                // up to whole ms; e.g. playFromMs 1000 and a start at 1500500 µs give ceil(1500.5)
                // = 1501.
                val sourceStart = max(range.playFromMs, ceil(trackStartPos / 1_000.0).toLong())
                val audioDuration = range.playToMs - sourceStart
                // The clip length is capped by both the range end and the track end: playToMs
                // 5000, sourceStart 1501 and a 4000000 µs track give min(3499, 2499) = 2499 ms.
                val trackEndPos = min(audioDuration, trackDuration / 1_000 - sourceStart)
                // Maps the offset of the audio start inside the range through the speed stack,
                // given this range's normal-speed start; adding the speed-adjusted length of
                // earlier ranges gives its start on the output timeline.
                val trackStartTs = exportParams.effects.speedStack.getSpeedPosition(sourceStart - range.playFromMs, timestampMillisNormalSpeed)
                ExportAudioSource(
                    range.mediaId, trackUri,
                    sourceStart,
                    videoDuration,
                    accumulatedDuration + trackStartTs,
                    trackEndPos, exportParams.volumeVideo,
                    FadeEffect.EMPTY
                )
            }.getOrNull()

            val additionalAudioSource = runCatching {
                if (range.additionalAudioSourceUri == Uri.EMPTY) {
                    return@runCatching null
                }
                val trackUri = range.additionalAudioSourceUri
                val (trackStartPos, trackDuration) = MediaPositionExtractor(context, trackUri, false).use {
                    it.extractStartPositionMicroSec(Long.MIN_VALUE) to it.extractEndPositionMicroSec(Long.MAX_VALUE)
                }
                val sourceStart = max(range.playFromMs, ceil(trackStartPos / 1_000.0).toLong())
                val audioDuration = range.playToMs - sourceStart
                val trackEndPos = min(audioDuration, trackDuration / 1_000 - sourceStart)

                val trackStartTs = exportParams.effects.speedStack.getSpeedPosition(sourceStart - range.playFromMs, timestampMillisNormalSpeed)

                ExportAudioSource(
                    ParcelUuid(UUID.randomUUID()),
                    range.additionalAudioSourceUri,
                    sourceStart,
                    videoDuration,
                    accumulatedDuration + trackStartTs,
                    trackEndPos,
                    range.additionalAudioSourceVolume,
                    FadeEffect.EMPTY
                )
            }.getOrNull()

            // Both counters advance only after the sources are built, so each source uses the
            // offsets of the ranges before it.
            timestampMillisNormalSpeed += range.providePlaybackDurationMs()
            accumulatedDuration += videoDuration

            return@flatMap listOfNotNull(videoAudioSource, additionalAudioSource)
        }
    }

    /**
     * Configures the current context for flat 2D drawing at the export size: no culling or depth
     * test, transparent black clear colour, then blending as BnBGLUtils.setupBlend sets it. Must
     * run after makeCurrent.
     */
    private fun initGLDefaults(exportSize: Size) {
        GLES20.glDisable(GLES20.GL_CULL_FACE)
        GLES20.glDisable(GLES20.GL_DEPTH_TEST)
        GLES20.glDisable(GLES20.GL_BLEND)
        GLES20.glViewport(0, 0, exportSize.width, exportSize.height)
        GLES20.glClearColor(0f, 0f, 0f, 0f)
        BnBGLUtils.setupBlend()
    }

    /**
     * Exports the ranges one after another through the shared encoder and effects drawer. Each
     * work gets its range's speed and time tables plus the output offset of all earlier ranges;
     * decode runs it and reports progress through the callback.
     */
    private fun processExport(
        context: Context,
        videoDecoderFactory: VideoDecoderFactory,
        params: ExportParams,
        rangeList: List<VideoRecordRange>,
        encoder: EncodingBundle,
        exportEffectsDrawer: GLEffectsDrawer,
        speedDataArray: SparseArray<FloatArray>,
        timeDataArray: SparseArray<LongArray>,
        timeDataIndex: SparseLongArray,
        ignoreErrors: Boolean,
        progressListener: ExportProgressListener
    ) {
        // Holds nanoseconds: it is summed from timeDataIndex and converted with nano2milli for
        // progress.
        var speedStartTimeMs = 0L
        // One single-thread executor is shared by every video work in this export and shut down
        // after the loop.
        val additionalExecutor = Executors.newSingleThreadExecutor()

        val totalDurationMs = rangeList.sumOf { it.providePlaybackDurationMs() }

        rangeList.forEachIndexed { index, range ->
            if (stopIsRequested) return@forEachIndexed

            // isVideoFile throws for a MIME type that is neither video nor picture, which ends the
            // export.
            exportWork = if (isVideoFile(range.mimeType)) {
                VideoExportWork(
                    context,
                    videoDecoderFactory,
                    params,
                    index,
                    speedStartTimeMs,
                    exportEffectsDrawer,
                    encoder,
                    timeDataArray[index],
                    speedDataArray[index],
                    range,
                    ignoreErrors,
                    additionalExecutor
                )
            } else {
                // Any failure opening the picture or building its work is rethrown as
                // ExportProcessException naming the output file.
                try {
                    val fd = context.contentResolver.openFileDescriptor(range.sourceUri, "r")

                    PictureExportWork(
                        params,
                        index,
                        speedStartTimeMs,
                        timeDataIndex[index],
                        exportEffectsDrawer,
                        encoder,
                        timeDataArray[index],
                        speedDataArray[index],
                        FileTextureLoader(fd, params.size),
                        ScalerBalanced()
                    )
                } catch (e: Exception) {
                    throw ExportProcessException("Error make video from picture on ${params.fileName}")
                }
            }

            exportWork?.decode { currentPositionMs ->
                val totalDurationSoFar = speedStartTimeMs.nano2milli() + currentPositionMs
                // Progress is the output position over the summed normal-speed length of all
                // ranges; e.g. 4000 ms done plus 1000 ms into the current range over 10000 ms
                // gives 50.
                val progressPercent = (totalDurationSoFar.toFloat() / totalDurationMs.toFloat() * 100).roundToInt()
                progressListener.onProgressChanged(progressPercent)
            }

            // The next range starts where this one ends on the speed-adjusted timeline.
            speedStartTimeMs += timeDataIndex[index]
        }

        additionalExecutor.shutdown()
    }

    /**
     * Writes each speed effect's value into the per-millisecond speed tables. startWindow and
     * endWindow pick ranges, with endWindow clamped to the last range; startTime and endTime pick
     * milliseconds inside the first and last range, with endTime clamped to that table's length.
     * Later effects overwrite earlier ones where they overlap.
     */
    private fun prepareSpeedArray(
        speedEffects: List<SpeedTimedEffect>,
        speedDataArray: SparseArray<FloatArray>
    ) {
        speedEffects.forEach { effect ->
            var startIndex = effect.startWindow
            var endIndex = effect.endWindow

            val sizeRange = speedDataArray.size() - 1
            if (endIndex > sizeRange) {
                endIndex = sizeRange
            }

            var startPosition = effect.startTime
            var endPosition = effect.endTime

            // The effect lies inside one range, so only [startTime, endTime) is filled.
            if (startIndex == endIndex) {
                val array = speedDataArray.get(startIndex)
                val length = array.size
                if (length <= endPosition) {
                    endPosition = length
                }
                for (i in startPosition until endPosition) {
                    array[i] = effect.speedValue
                }
            } else {
                // The effect spans ranges: the first is filled from startTime to its end, the last
                // from 0 to endTime, and the ranges between entirely. E.g. tables of 3000, 2000
                // and 4000 ms, windows 0..2, startTime 2500 and endTime 1000 set [2500, 3000) of
                // range 0, all of range 1 and [0, 1000) of range 2.
                var array = speedDataArray.get(startIndex)
                var length = array.size
                for (i in startPosition until length) {
                    array[i] = effect.speedValue
                }

                array = speedDataArray.get(endIndex)
                length = array.size
                if (length <= endPosition) {
                    endPosition = length
                }
                for (i in 0 until endPosition) {
                    array[i] = effect.speedValue
                }

                while (++startIndex < endIndex) {
                    array = speedDataArray.get(startIndex)
                    length = array.size
                    for (i in 0 until length) {
                        array[i] = effect.speedValue
                    }
                }
            }
        }
    }

    /**
     * Turns each range's speed table into output timestamps: entry j is the summed nanoseconds for
     * ms 0..j-1, each scaled by that millisecond's speed via TimeUtils.milli2nanoWithSpeed, and
     * entry 0 stays 0. The full length, including the last millisecond, is appended to
     * timesDataIndex in ascending index order. Each range needs at least one millisecond, since
     * speedArray[0] is read.
     */
    private fun prepareTimesArray(
        rangeList: List<VideoRecordRange>,
        speedDataArray: SparseArray<FloatArray>,
        timeDataArray: SparseArray<LongArray>,
        timesDataIndex: SparseLongArray
    ) {
        val length = rangeList.size
        for (i in 0 until length) {
            val timeArray = timeDataArray.get(i)
            var timeInMillis = 1

            val speedArray = speedDataArray.get(i)

            var speedValue = speedArray[0]
            var startTimeTs = 0L

            for (j in 1 until timeArray.size) {
                // speedValue still holds the speed of ms j-1 here; it moves to ms j only after the
                // sum is stored.
                startTimeTs += TimeUtils.milli2nanoWithSpeed(timeInMillis, speedValue)
                timeArray[j] = startTimeTs
                speedValue = speedArray[j]
                timeInMillis = 1
            }

            startTimeTs += TimeUtils.milli2nanoWithSpeed(timeInMillis, speedValue)
            timesDataIndex.append(i, startTimeTs)
        }
    }

    private fun logExecution(
        msg: String,
        startedAt: Long,
        endedAt: Long = SystemClock.elapsedRealtimeNanos()
    ) {
        (endedAt - startedAt).formatNsToMs()
    }

    private fun isVideoFile(mimetype: String): Boolean {
        return when (SupportedMediaResourceType.findTypeByMimeType(mimetype)) {
            SupportedMediaResourceType.VIDEO -> true
            SupportedMediaResourceType.PICTURE -> false
            else -> throw ExportProcessException("Unknown file mimetype $mimetype")
        }
    }

    /**
     * Same as the full execute with no MediaFormat, so one is derived from params.
     */
    fun execute(
        context: Context,
        progressListener: ExportProgressListener,
        videoDecoderFactory: VideoDecoderFactory,
        maskFactory: IMaskRendererFactory,
        resultFilePath: String,
        params: ExportParams,
        ignoreErrors: Boolean,
    ) = execute(context, progressListener, videoDecoderFactory, maskFactory, resultFilePath, params, null, ignoreErrors)

    /**
     * Runs a whole export on the calling thread while holding the lock. Order matters: the speed
     * and time tables feed the audio sources and the works, the EGL surface must be current before
     * any GL object is made, and the encoder needs the EGL core and the audio executor.
     */
    fun execute(
        context: Context,
        progressListener: ExportProgressListener,
        videoDecoderFactory: VideoDecoderFactory,
        maskFactory: IMaskRendererFactory,
        resultFilePath: String,
        params: ExportParams,
        format: MediaFormat?,
        ignoreErrors: Boolean,
    ) {
        lock.lock()
        val startedAt = SystemClock.elapsedRealtimeNanos()

        val durationHelper = DurationHelper().apply {
            setVideoRanges(params.videoRangeList.data)
        }

        var eglCore: EglCore? = null
        var exportTaskSurface: OffscreenSurface? = null
        var maskRenderer: IMaskRenderer? = null
        var exportEffectsDrawer: GLEffectsDrawer? = null
        var encoder: EncodingBundle? = null
        try {
            val videoRangeList = params.videoRangeList.data

            val speedDataArray = SparseArray<FloatArray>()
            val timeDataArray = SparseArray<LongArray>()
            val timeDataIndex = SparseLongArray()

            allocateSpeedTimeArrays(videoRangeList, speedDataArray, timeDataArray)

            prepareSpeedArray(params.effects.speedStack, speedDataArray)
            prepareTimesArray(videoRangeList, speedDataArray, timeDataArray, timeDataIndex)

            checkIfStopRequested()
            eglCore = EglCore(null, 2)
            // The surface is only 64x64, while the viewport, mask renderer and effects drawer all
            // use params.size.
            exportTaskSurface = OffscreenSurface(eglCore, 64, 64)
            exportTaskSurface.makeCurrent()
            initGLDefaults(params.size)
            BnBGLUtils.checkGlError("Prepare GL in Export Thread")
            maskRenderer = maskFactory.createMaskRenderer(
                params.size.width,
                params.size.height,
                ConsistencyMode.SYNCHRONOUS
            )
            exportEffectsDrawer = GLEffectsDrawer.getEffectsDrawer(
                maskRenderer,
                durationHelper,
                params.effects.visualStack,
                params.effects.autocutStack,
                params.size.width,
                params.size.height,
                true
            )

            checkIfStopRequested()

            // Original resolution marks the output for the gallery, a flag passed on to the
            // derived video format.
            val saveToGallery = params.resolution == VideoResolution.Original
            val videoAudioSources = getVideoAudioSources(
                context, params, videoRangeList, timeDataIndex
            )
            videoAudioSources.forEach {
                it.sourceUri.toString()
                it.volume
            }
            val audioSources = getAudioSources(params, durationHelper)
            val speedStack = params.effects.speedStack
            val audioExecutor =
                ExportAudioThreadFactory(context, audioSources, videoAudioSources, speedStack)

            // With no audio source at all the encoder gets empty audio data; otherwise a single
            // buffer source built from params.extraAudioFile.
            val encodeData = if (videoAudioSources.plus(audioSources).isNotEmpty()) {
                AudioEncodeData.getSingleBufferSource(params.extraAudioFile)
            } else {
                AudioEncodeData.getEmpty()
            }

            val mediaFormat = if (format != null) {
                format
            } else {
                // Without a given format, one is derived from the export size, the HEVC
                // preference, the highest range speed and the gallery flag.
                RecordingParams.prepareExportVideoFormat(
                    params.size,
                    params.useHevcIfPossible,
                    params.videoRangeList.data.maxOf { it.speed },
                    saveToGallery
                )
            }

            // Pairs the chosen format with every codec listed on the device.
            val mediaFormatParams = MediaFormatParams(
                mediaFormat,
                MediaCodecList(MediaCodecList.ALL_CODECS).codecInfos.toList()
            )

            mediaFormatParams.exportCapabilitiesInfoText
            params.resolution.toString()
            params.size.toString()

            encoder = EncodingBundle(
                resultFilePath,
                audioExecutor,
                encodeData,
                eglCore,
                mediaFormat,
                params
            ) { output, _, _ -> progressListener.onAudioEncoded(output) }

            checkIfStopRequested()
            val startProcessingTs = SystemClock.elapsedRealtimeNanos()
            processExport(context, videoDecoderFactory, params,
                videoRangeList, encoder,
                exportEffectsDrawer, speedDataArray, timeDataArray, timeDataIndex, ignoreErrors, progressListener)

            checkIfStopRequested()
            logExecution("Total processing", startProcessingTs)
        } finally {
            // Each release is skipped for a resource that was never created, such as when a stop
            // check threw before it.
            encoder?.finish()
            exportEffectsDrawer?.release()
            maskRenderer?.release()
            eglCore?.release()
            exportTaskSurface?.release()

            logExecution(
                "Done Video: ${params.resolution}(${params.size}); ${durationHelper.totalDuration} ms; ${resultFilePath}",
                startedAt
            )
            // The stop flag is reset so the next export starts clean. Releasing the lock ends
            // any waitForFinish.
            stopIsRequested = false
            lock.unlock()
        }
    }

    /**
     * Can be called from another thread: the running work stops at once, and execute sees the flag
     * at its next check, so processExport starts no further range.
     */
    fun stop() {
        stopIsRequested = true
        exportWork?.stop()
        exportWork = null
    }

    /**
     * Returns at once if no export holds the lock; otherwise blocks until execute releases it.
     */
    fun waitForFinish() {
        if (!lock.isLocked) {
            return
        }
        lock.withLock {
            // The export holds the lock to its end, so taking it is the wait.
        }
    }

    companion object {
        const val TAG = "ExportTask"
    }
}
