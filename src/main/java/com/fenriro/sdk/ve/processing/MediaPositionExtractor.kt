package com.fenriro.sdk.ve.processing

import android.content.Context
import android.net.Uri

import com.fenriro.sdk.core.ext.isContentUrl

import java.io.Closeable

/**
 * Can extract start and end position of media in microseconds.
 *
 * @param context of current application environment
 * @param uri the video uri or audio uri
 * @param isForVideo if true, extractor will extract video position, audio position otherwise
 */
internal class MediaPositionExtractor(
    context: Context,
    private val uri: Uri,
    private val isForVideo: Boolean,
) : Closeable {

    /**
     * The lazy delegate is kept so close() can tell whether the extractor was ever created, and
     * avoid creating one just to release it.
     */
    private val extractorDelegate = lazy(LazyThreadSafetyMode.NONE) {
        ExtractorInternal.getInstance(context, uri, isForVideo)
    }

    private val extractor: ExtractorInternal by extractorDelegate

    /**
     * Cache extracted values only for "content" URIs
     * and for files that are contained in [Context.getFilesDir] directory.
     */
    private val shouldCacheValue = if (uri.isContentUrl()) {
        true
    } else {
        // A URI with no path is never cached.
        uri.path?.startsWith(context.filesDir.path) ?: false
    }

    fun extractStartPositionMicroSec(initialStartUs: Long): Long {
        if (!shouldCacheValue) {
            return extractor.extractStartPositionMicroSec(initialStartUs)
        }
        // The key includes the initial position, so each requested position is cached separately
        // per uri and stream type.
        val cacheKey = CacheKey(
            uri = uri,
            isVideo = isForVideo,
            isStartPosition = true,
            initialPositionUs = initialStartUs,
        )
        val cacheValue = positionCache[cacheKey]
        // A cached value is returned without touching the extractor, which is never initialised
        // when every lookup hits.
        if (cacheValue != null) return cacheValue

        val computedValue = extractor.extractStartPositionMicroSec(initialStartUs)
        positionCache[cacheKey] = computedValue

        return computedValue
    }

    fun extractEndPositionMicroSec(initialEndUs: Long): Long {
        if (!shouldCacheValue) {
            return extractor.extractEndPositionMicroSec(initialEndUs)
        }
        val cacheKey = CacheKey(
            uri = uri,
            isVideo = isForVideo,
            isStartPosition = false,
            initialPositionUs = initialEndUs,
        )
        val cacheValue = positionCache[cacheKey]
        if (cacheValue != null) return cacheValue

        val computedValue = extractor.extractEndPositionMicroSec(initialEndUs)
        positionCache[cacheKey] = computedValue

        return computedValue
    }

    override fun close() {
        // Release is called only when the extractor was created, since reading extractor would
        // otherwise build one.
        if (extractorDelegate.isInitialized()) {
            extractor.release()
        }
    }
}
