/*
 * Turns recorded video ranges into start and end positions in microseconds, and keeps running
 * millisecond totals so that a position inside one window can be mapped onto the joined timeline.
 * Call setVideoRanges first: it fills videoPositions and the totals, and getPosition and
 * getTotalPositionFromWindowPositionMs both read them by window index.
 */
package com.fenriro.sdk.playback.internal.avplayer

import android.content.Context
import com.fenriro.sdk.core.ext.CoreTimeUtils
import com.fenriro.sdk.ve.domain.VideoRecordRange
import com.fenriro.sdk.ve.processing.MediaPositionExtractor

internal class RangeDurationHelper(private val context: Context) {
    var videoPositions = emptyList<VideoPosition>()
        private set

    /**
     * Has one more entry than videoPositions, and entry i is the summed length of the windows
     * before i.
     */
    private var videoDurationMs = emptyList<Long>()

    fun setVideoRanges(videoRanges: List<VideoRecordRange>) {
        // Builds one extractor per distinct sourceUri, so ranges from the same file share one, and
        // closes them all once every range is mapped.
        videoPositions = videoRanges
            .associateBy { it.sourceUri }
            .mapValues { (uri, _) -> MediaPositionExtractor(context, uri, true) }
            .let { extractors ->
                videoRanges.map { range ->
                    runCatching {
                        val extractor = extractors.getValue(range.sourceUri)
                        VideoPosition(
                            startUs = extractor.extractStartPositionMicroSec(CoreTimeUtils.milli2micro(range.playFromMs)),
                            endUs = extractor.extractEndPositionMicroSec(CoreTimeUtils.milli2micro(range.playToMs + 1))
                        )
                    }.getOrElse {
                        // If the lookup throws, the raw range bounds are used instead, and
                        // playToMs is taken without the extra millisecond.
                        VideoPosition(
                            startUs = CoreTimeUtils.milli2micro(range.playFromMs),
                            endUs = CoreTimeUtils.milli2micro(range.playToMs)
                        )
                    }
                }.also {
                    extractors.values.forEach(MediaPositionExtractor::close)
                }
            }
        // A leading zero plus running totals: durations 1000, 2000 ms give 0, 1000, 3000.
        videoDurationMs = videoPositions
            .map { CoreTimeUtils.micro2milli(it.durationUs) }
            .runningReduce { total, duration -> total + duration }
            .let { time -> listOf(0L) + time }
    }

    /**
     * Throws for an index outside the list; it is empty until setVideoRanges runs.
     */
    fun getPosition(window: Int) = videoPositions[window]

    /**
     * Adds the running total stored at this window index to the position inside it; with totals
     * 0, 1000, 3000, window 1 at 500 ms gives 1500.
     */
    fun getTotalPositionFromWindowPositionMs(currentWindow: Int, currentPositionMs: Long) =
        videoDurationMs[currentWindow] + currentPositionMs
}
