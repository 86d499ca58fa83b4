package com.fenriro.sdk.ve.processing

import android.content.Context
import android.net.Uri
import com.fenriro.sdk.ve.media.FFmpegMediaExtractor
import java.io.IOException

/**
 * Simplified [MediaExtractor]
 */
internal class ExtractorInternal private constructor(
    private val extractor: FFmpegMediaExtractor,
) {

    /**
     * Search the latest frame time not after given
     *
     * @param initialEndUs position to search from
     *
     * @return [initialEndUs] if a frame is at or after it, else the found frame's time
     */
    fun extractEndPositionMicroSec(initialEndUs: Long): Long {
        var finalEndUs: Long
        extractor.seekTo(initialEndUs)
        if (extractor.sampleTime >= initialEndUs) {
            return initialEndUs
        }
        // Scans forward from the seek point and keeps the largest sample time not after
        // initialEndUs; if no sample qualifies, Long.MIN_VALUE is returned.
        finalEndUs = Long.MIN_VALUE
        do {
            val timeUsec = extractor.sampleTime
            if (timeUsec <= initialEndUs) {
                finalEndUs = Math.max(timeUsec, finalEndUs)
            }
        } while (extractor.advance())
        return finalEndUs
    }

    /**
     * Search the earliest frame time not before given, up to the next key frame
     *
     * @param initialStartUs position to search from
     *
     * @return found frame's time
     */
    fun extractStartPositionMicroSec(initialStartUs: Long): Long {
        var finalStartUs: Long
        extractor.seekTo(initialStartUs)
        // The MIN_VALUE check forces the scan for an unbounded start, so the first real sample
        // time is returned.
        if (extractor.sampleTime >= initialStartUs && initialStartUs != Long.MIN_VALUE) {
            return extractor.sampleTime
        }
        finalStartUs = Long.MAX_VALUE
        var timeUsec: Long
        // The scan stops at the next key frame or end of stream, keeping the smallest sample time
        // at or after initialStartUs.
        do {
            timeUsec = extractor.sampleTime
            if (timeUsec >= initialStartUs) {
                finalStartUs = Math.min(timeUsec, finalStartUs)
            }
        } while (extractor.advance() && !extractor.isKeyFrame)
        when {
            finalStartUs != Long.MAX_VALUE -> {
                return finalStartUs
            }
            // When no sample qualified, the current sample time is used; -1 is taken to mean end
            // of stream, in which case the last seen time is returned.
            extractor.sampleTime != -1L -> {
                return extractor.sampleTime
            }
            else -> return timeUsec
        }
    }

    fun release() {
        extractor.release()
    }

    companion object {
        @JvmStatic
        @Throws(IOException::class)
        fun getInstance(
            context: Context,
            uri: Uri,
            video: Boolean
        ): ExtractorInternal {
            val videoTrack = FFmpegMediaExtractor.getInstance(context, uri, video)

            if (videoTrack != null) {
                return ExtractorInternal(videoTrack)
            } else {
                throw IOException("Failed to instantiate extractor")
            }
        }
    }
}
