/*
 * Computes a thumbnail strip layout for a list of video ranges and collects the thumbnails on a
 * dedicated work thread. setRequestParams derives per-range thumb counts from the on-screen
 * duration and resizes the cached bitmap lists keyed by range uuid. It then reports the meta and
 * passes the config and per-range params to the workers. Collection calls turn millisecond ranges
 * into thumb indices and try the workers in order until one returns true. Workers report results
 * through a callback that stores each bitmap and resends the whole map. Collection does nothing
 * until params have been set, because the meta is still null.
 */
package com.fenriro.sdk.ve.thumbs

import android.content.Context
import android.graphics.Bitmap
import android.os.ParcelUuid
import com.fenriro.sdk.core.Rotation
import com.fenriro.sdk.core.ext.containedIn
import com.fenriro.sdk.core.threads.BaseWorkThread
import com.fenriro.sdk.ve.thumbs.ThumbCollectorThread.ResultVideoThumbsMeta.SingleVideoRangeThumbsMeta
import java.io.IOException
import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.min

/**
 * Worker thread class for thumbnail collection operations
 */
internal class ThumbCollectorThread(
    private val context: Context,
    private val sender: VideoThumbsMessageSender
) : BaseWorkThread<ThumbCollectorHandler>(TAG) {

    /**
     * Strip layout: summed source duration, thumb count summed over ranges, per-range metas in
     * request order, and the duration that one screen covers.
     */
    data class ResultVideoThumbsMeta(
        val totalDurationMicroSec: Long,
        val totalThumbsCount: Int,
        val videoRangesThumbsMeta: List<SingleVideoRangeThumbsMeta>,
        val durationScreenScaleMicroSec: Long
    ) {
        /**
         * lastThumbRemainderPart is the fraction of a full thumb that the last thumb covers, in
         * (0, 1], and is 1.0 when the range divides evenly.
         */
        data class SingleVideoRangeThumbsMeta(
            val uuid: ParcelUuid,
            val startOnSourceMicroSec: Long,
            val durationMicroSec: Long,
            val thumbsCount: Int,
            val rotation: Rotation,
            val lastThumbRemainderPart: Double
        )
    }

    /**
     * Checked between worker attempts and reset at the start of each range collection.
     */
    @Volatile
    private var stopRequested = false

    @Volatile
    private var thumbRequestParams: ThumbRequestParams? = null
    /**
     * Null until params are set and again after postRunClear.
     */
    private var calculatedMeta: ResultVideoThumbsMeta? = null
    /**
     * Insertion order follows range order; null slots are thumbs not yet collected.
     */
    private var collectedThumbnails: LinkedHashMap<ParcelUuid, MutableList<Bitmap?>> =
        linkedMapOf()
    /**
     * A repeated request for the same indices is skipped; stopCollection clears this so the same
     * range can be collected again.
     */
    @Volatile
    private var previousCollectedIndices = listOf<IntRange>()
    /**
     * While true, stopCollection is ignored.
     */
    @Volatile
    private var isFirstFrameCollectionInProgress: Boolean = false

    private val workerCallback = object : ThumbCollectorWorkerCallback {
        override fun handleThumbnailResult(uuid: ParcelUuid, index: Int, bitmap: Bitmap?) {
            this@ThumbCollectorThread.handleThumbnailResult(uuid, index, bitmap)
        }
    }
    private var workers: List<ThumbCollectorWorker> = emptyList()

    companion object {
        private const val TAG = "ThumbCollectorThread"

        init {
            System.loadLibrary("native-ve-sdk")
        }
    }

    override fun constructHandler(): ThumbCollectorHandler {
        return ThumbCollectorHandler(this)
    }

    internal fun shouldUpdateParams(params: ThumbRequestParams): Boolean {
        if (params == thumbRequestParams) return false
        return true
    }

    /**
     * Meta is stored and the lists are resized before the workers get params, since results are
     * written by index into lists sized from the meta.
     */
    internal fun setRequestParams(params: ThumbRequestParams) {
        thumbRequestParams = params
        val resultMeta = calculateMeta(params)
        calculatedMeta = resultMeta
        updateThumbnailsList(resultMeta)
        sender.sendVideoThumbsMeta(resultMeta)
        // Workers are created once and reused across param changes.
        if (workers.isEmpty()) {
            workers = createThumbWorkers()
        }
        // The positions match because the meta list is built by mapping the same request list.
        val videoParamsList = params.videoRequestParams.zip(resultMeta.videoRangesThumbsMeta) {
                videoParams: ThumbRequestParams.ThumbVideoRequestParams,
                meta: SingleVideoRangeThumbsMeta
            ->
            ThumbSingleVideoParams(meta, videoParams)
        }
        workers.forEach { it.setParams(params.config, videoParamsList) }
    }

    internal fun collectVideoRangeMs(rangesMs: List<LongRange>) {
        stopRequested = false
        isFirstFrameCollectionInProgress = false
        calculatedMeta?.let { meta ->
            val indices = getThumbsIndicesFromTime(meta, rangesMs)
            if (previousCollectedIndices == indices) return
            previousCollectedIndices = indices
            // Workers are tried in order until one of them succeeds
            val notCollected = mutableListOf<ThumbCollectorWorker>()
            for (worker in workers) {
                // A stop or interrupt ends the loop without counting the remaining workers as
                // failed.
                if (stopRequested || isInterrupted || worker.collect(indices)) break
                notCollected.add(worker)
            }
            // An error is sent only when every worker returned false; with the single FFmpeg
            // worker, one false gives 1 == 1.
            if (notCollected.size == workers.size) {
                sender.sendError(IOException("Cannot collect part of thumbs"))
            }
        }
    }

    internal fun stopCollection() {
        if (isFirstFrameCollectionInProgress) return
        stopRequested = true
        previousCollectedIndices = emptyList()
        workers.forEach {
            it.stop()
        }
    }

    /**
     * Goes through collectVideoRangeMs, so a second call with unchanged meta is skipped.
     */
    internal fun collectAll() {
        calculatedMeta?.let { meta ->
            collectVideoRangeMs(meta.videoRangesThumbsMeta.map { LongRange(0, it.durationMicroSec) })
        }
    }

    /**
     * stopRequested is neither reset nor checked here, and the flag blocks stopCollection until
     * the loop ends.
     */
    internal fun collectFirstFrames() {
        isFirstFrameCollectionInProgress = true
        val notCollected = mutableListOf<ThumbCollectorWorker>()
        for (worker in workers) {
            if (isInterrupted || worker.collectFirstFrames()) {
                break
            }
            notCollected.add(worker)
        }
        if (notCollected.size == workers.size) {
            sender.sendError(IOException("Cannot collect part of thumbs"))
        }
        isFirstFrameCollectionInProgress = false
    }

    /**
     * Workers are stopped and the sender disposed before the thread itself is interrupted.
     */
    override fun interrupt() {
        stopCollection()
        sender.dispose()
        super.interrupt()
    }

    /**
     * With meta cleared, collect calls do nothing until params are set again.
     */
    override fun postRunClear() {
        workers.forEach {
            it.destroy()
        }
        workers = emptyList()
        calculatedMeta = null
    }

    private fun calculateMeta(params: ThumbRequestParams) = params.run {
        val videoRanges = videoRequestParams
        val totalDurationMicrosec = videoRanges.map {
            TimeUnit.MILLISECONDS.toMicros(it.videoTimeRangeMs.last - it.videoTimeRangeMs.first)
        }.sum()

        val maxDurationMicrosec = TimeUnit.MILLISECONDS.toMicros(config.maxTotalDurationMs)
        // When filling the screen, a total shorter than the maximum is spread over the whole
        // screen.
        val durationOnScreenMicrosec = if (config.fillEntireScreen) {
            min(totalDurationMicrosec, maxDurationMicrosec)
        } else {
            maxDurationMicrosec
        }

        val thumbDurationMicrosec = (durationOnScreenMicrosec / config.numPerScreen).toDouble()

        val videoRangesThumbsMeta = videoRanges.map { singleVideoParams ->
            val videoDuration = TimeUnit.MILLISECONDS.toMicros(
                singleVideoParams.videoTimeRangeMs.last - singleVideoParams.videoTimeRangeMs.first
            )
            val duration = videoDuration / thumbDurationMicrosec
            // A 2500 ms range gives 2.5, so 3 thumbs with a remainder of 0.5; a 3000 ms range
            // gives 3 thumbs with a remainder of 1.0.
            val thumbsCount = ceil(duration).toInt()

            val lastThumbRemainderPart = duration % 1
            SingleVideoRangeThumbsMeta(
                singleVideoParams.uuid,
                TimeUnit.MILLISECONDS.toMicros(singleVideoParams.videoTimeRangeMs.first),
                videoDuration,
                thumbsCount,
                singleVideoParams.rotation,
                if (lastThumbRemainderPart == 0.0) 1.0 else lastThumbRemainderPart
            )
        }

        ResultVideoThumbsMeta(
            totalDurationMicrosec,
            videoRangesThumbsMeta.sumOf { it.thumbsCount },
            videoRangesThumbsMeta,
            durationOnScreenMicrosec
        )
    }

    private fun createThumbWorkers(): List<ThumbCollectorWorker> {
        return listOf(
            FFmpegThumbCollector(context, workerCallback)
        )
    }

    private fun getThumbsIndicesFromTime(
        meta: ResultVideoThumbsMeta,
        rangeTimesMs: List<LongRange>
    ): List<IntRange> {
        val videoMetas = meta.videoRangesThumbsMeta
        // An index list is returned only when there is one time range per video.
        if (videoMetas.size != rangeTimesMs.size) return emptyList()
        return videoMetas.zip(rangeTimesMs) { videoMeta, timeRangeMs ->
            val videoDurationMs = TimeUnit.MICROSECONDS.toMillis(videoMeta.durationMicroSec)
            val timeRangeIn = 0L until videoDurationMs
            val containedRangeMs = timeRangeMs containedIn timeRangeIn
            if (containedRangeMs.isEmpty()) {
                IntRange.EMPTY
            } else {
                // For a 2500 ms video with 3 thumbs, each thumb covers about 833.3 ms, so the
                // range 900..2000 maps to indices 1..2.
                val durationPerThumbMs = videoDurationMs.toDouble() / videoMeta.thumbsCount
                IntRange(
                    floor(containedRangeMs.first / durationPerThumbMs).toInt(),
                    floor(containedRangeMs.last / durationPerThumbMs).toInt()
                )
            }
        }
    }

    private fun handleThumbnailResult(uuid: ParcelUuid, index: Int, bitmap: Bitmap?) {
        // Results that arrive after an interrupt are dropped.
        if (isInterrupted) return
        // The uuid must be a key of the current map, or getValue throws.
        val videoThumbs = collectedThumbnails.getValue(uuid)
        // A null result at index 0 keeps whatever bitmap was already there.
        if (index != 0 || bitmap != null) {
            videoThumbs[index] = bitmap
        }
        sender.sendThumbnails(collectedThumbnails)
    }

    private fun updateThumbnailsList(meta: ResultVideoThumbsMeta) {
        collectedThumbnails = meta.videoRangesThumbsMeta.map { videoMeta ->
            val videoThumbs = collectedThumbnails[videoMeta.uuid]
            // Bitmaps are kept for uuids that are still present, up to the new count: going from 3
            // to 5 gives [b0, b1, b2, null, null]. Uuids that were dropped are discarded.
            videoMeta.uuid to MutableList(videoMeta.thumbsCount) { videoThumbs?.getOrNull(it) }
        }.toMap(linkedMapOf())
    }
}
