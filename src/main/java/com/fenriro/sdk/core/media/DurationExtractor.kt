/*
 * Reads media durations in milliseconds from a Uri, optionally with HTTP headers, or from a file
 * path. When fullDuration is off, a MediaExtractor is opened first and the first audio track that
 * carries a duration gives the answer. Otherwise, or when no such track exists,
 * MediaMetadataRetriever reads the container's duration. The extractor is released in finally,
 * even on the early return.
 */
package com.fenriro.sdk.core.media

import android.content.Context
import android.media.MediaExtractor
import android.media.MediaFormat
import android.media.MediaMetadataRetriever
import android.net.Uri
import java.io.IOException
import java.util.concurrent.TimeUnit

/**
 * Reads a media file's duration in milliseconds: the container's duration when [fullDuration] is
 * set, else the duration of its first audio track (the container's when it has none).
 */
open class DurationExtractor @JvmOverloads constructor(private val fullDuration: Boolean = true) {

    @JvmOverloads
    @Throws(IOException::class)
    open fun extractDurationMilliSec(
        context: Context,
        uri: Uri,
        headers: Map<String, String>? = null
    ): Long {
        if (!fullDuration) {
            MediaExtractor().run {
                try {
                    setDataSource(context, uri, headers)
                    // This return leaves the whole function from inside the lambda, and finally
                    // still releases the extractor before it does.
                    audioTrackDurationMs()?.let { return it }
                } finally {
                    release()
                }
            }
        }
        return MediaMetadataRetriever().use {
            // Headers reach the retriever only for http and https. For any other scheme they are
            // dropped and the context overload is used.
            if (headers != null && (uri.scheme == "http" || uri.scheme == "https")) {
                it.setDataSource(uri.toString(), headers)
            } else {
                it.setDataSource(context, uri)
            }
            it.durationMs()
        }
    }

    @Throws(IOException::class)
    open fun extractDurationMilliSec(path: String): Long {
        if (!fullDuration) {
            MediaExtractor().run {
                try {
                    setDataSource(path)
                    audioTrackDurationMs()?.let { return it }
                } finally {
                    release()
                }
            }
        }
        return MediaMetadataRetriever().use {
            it.setDataSource(path)
            it.durationMs()
        }
    }

    /**
     * Track durations are in microseconds, and toMillis truncates, so 12345678 µs gives 12345 ms.
     * Tracks with no mime or no duration are skipped, and null is returned when none matches.
     */
    private fun MediaExtractor.audioTrackDurationMs(): Long? = (0 until trackCount)
        .map { getTrackFormat(it) }
        .firstOrNull { it.getString(MediaFormat.KEY_MIME)?.startsWith("audio/") == true && it.containsKey(MediaFormat.KEY_DURATION) }
        ?.let { TimeUnit.MICROSECONDS.toMillis(it.getLong(MediaFormat.KEY_DURATION)) }

    /**
     * The metadata value is a decimal string. A missing or non-numeric value throws
     * IllegalArgumentException rather than giving zero.
     */
    private fun MediaMetadataRetriever.durationMs(): Long =
        extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull()
            ?: throw IllegalArgumentException("No duration in the media")
}
