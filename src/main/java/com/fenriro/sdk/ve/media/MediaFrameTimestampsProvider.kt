package com.fenriro.sdk.ve.media

import android.media.MediaFormat
import android.net.Uri


import kotlin.math.max

/**
 * Caches are keyed by Uri only, so a second extractor for the same Uri gets the first result;
 * entries are never evicted.
 */
object MediaFrameTimestampsProvider {
    private val keyFramesCache = mutableMapOf<Uri, List<Long>>()
    private val rangeCache = mutableMapOf<Uri, LongRange>()

    @JvmStatic
    @Synchronized
    fun getKeyFramesFor(uri: Uri, extractor: FFmpegMediaExtractor): List<Long> =
        keyFramesCache.getOrPut(uri) {
            // Runs only on a cache miss, so the extractor is touched only the first time a Uri is
            // seen.
            KeyFramesRetriever.getKeyFrameTimestamps(extractor)
        }

    @JvmStatic
    @Synchronized
    fun getRangeFor(uri: Uri, extractor: FFmpegMediaExtractor): LongRange =
        rangeCache.getOrPut(uri) {
            // Seek to the start and get the first frame timestamp
            extractor.seekTo(Long.MIN_VALUE)
            // The seek moves the shared extractor, so callers must re-seek before decoding
            // afterwards.
            val startUs = extractor.sampleTime

            // Seek to duration and get the last frame timestamp
            extractor.seekTo(extractor.trackFormat.getLong(MediaFormat.KEY_DURATION))
            // A seek to the duration can land on an earlier sync sample, so the advance loop below
            // keeps the largest timestamp seen.
            var endUs = extractor.sampleTime

            // Advance through the remaining samples to find the latest timestamp
            while (extractor.advance()) {
                endUs = max(endUs, extractor.sampleTime)
            }

            LongRange(startUs, endUs)
        }
}
