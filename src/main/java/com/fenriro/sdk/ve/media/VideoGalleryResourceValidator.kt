/*
 * Classifies a gallery video uri as valid, broken or unsupported by opening an FFmpeg-backed
 * extractor, reading the track mime type and size, and asking ExoPlayer's decoder lookup whether
 * that size is supported. Outcomes are cached per uri, and decoder verdicts per mime and size
 * pair. Failures become result types instead of being thrown, and the extractor is released on
 * every path.
 */
package com.fenriro.sdk.ve.media

import android.content.Context
import android.media.MediaFormat
import android.net.Uri
import android.os.SystemClock
import android.util.Size
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil.DecoderQueryException
import com.fenriro.sdk.core.SupportedMediaResourceType
import com.fenriro.sdk.core.data.MediaDataGalleryValidator
import com.fenriro.sdk.core.data.MediaValidationResultType
import java.io.IOException
import java.util.LinkedHashMap

/**
 * Video gallery resource validator class. Validates video resources chosen from gallery
 */
class VideoGalleryResourceValidator(private val context: Context) : MediaDataGalleryValidator {

    /**
     * Holds video mime type and size.
     */
    data class VideoInfo(
        val mimeType: String,
        val size: Size
    )

    // Cache validation results by uri
    private val validationResults = LinkedHashMap<Uri, MediaValidationResultType>()

    // Cache video info validation results
    private val videoInfoValidationResults = LinkedHashMap<VideoInfo, MediaValidationResultType>()

    /**
     * @return video info or null when the track has no mime type
     */
    private fun FFmpegMediaExtractor.getVideoInfo(): VideoInfo? {
        /**
         * A width or height stored with a non-integer type throws ClassCastException here, which
         * validateVideo reports as BROKEN_FILE.
         */
        val format = trackFormat
        val mimeType = format.getString(MediaFormat.KEY_MIME) ?: return null
        val width = format.getInteger(MediaFormat.KEY_WIDTH)
        val height = format.getInteger(MediaFormat.KEY_HEIGHT)
        return VideoInfo(mimeType, Size(width, height))
    }

    /**
     * Validate video in gallery
     *
     * @param videoUri video uri
     */
    private fun validateVideo(videoUri: Uri): MediaValidationResultType {
        val ffmpegMediaExtractor = FFmpegMediaExtractor.getInstance(context, videoUri, true)
        return try {
            // Throwing inside the try sends a missing extractor to the IOException branch, giving
            // BROKEN_FILE.
            if (ffmpegMediaExtractor == null) {
                throw IOException("Failed to instantiate extractor")
            }
            val videoInfo = ffmpegMediaExtractor.getVideoInfo()
            // Mime types that do not map to the video resource type return early without touching
            // the per-info cache.
            if (videoInfo == null || SupportedMediaResourceType.findTypeByMimeType(videoInfo.mimeType) != SupportedMediaResourceType.VIDEO) {
                videoUri.toString()
                return MediaValidationResultType.UNSUPPORTED_FORMAT
            }
            // VideoInfo is a data class, so two files that are both video/avc at 1920x1080 share
            // one cached decoder verdict.
            videoInfoValidationResults.getOrPut(videoInfo) {
                val spec = MediaCodecUtil.getDecoderInfo(videoInfo.mimeType, false, false)
                // A frame rate of -1.0 leaves the rate unspecified, so ExoPlayer checks only width
                // and height; a null spec means no decoder and also yields UNSUPPORTED_FORMAT.
                val valid = spec?.isVideoSizeAndRateSupportedV21(
                    videoInfo.size.width,
                    videoInfo.size.height,
                    -1.0
                )
                if (valid == true) {
                    MediaValidationResultType.VALID_FILE
                } else {
                    videoUri.toString()
                    MediaValidationResultType.UNSUPPORTED_FORMAT
                }
            }
        } catch (e: IOException) {
            videoUri.toString()
            MediaValidationResultType.BROKEN_FILE
        } catch (e: IllegalArgumentException) {
            videoUri.toString()
            MediaValidationResultType.BROKEN_FILE
        } catch (e: DecoderQueryException) {
            videoUri.toString()
            MediaValidationResultType.UNSUPPORTED_FORMAT
        } catch (e: ClassCastException) {
            videoUri.toString()
            MediaValidationResultType.BROKEN_FILE
        } finally {
            // Runs on the early return too; the null check covers a failed extractor creation.
            ffmpegMediaExtractor?.release()
        }
    }

    /**
     * Uri.EMPTY is rejected without caching, while every other outcome, including BROKEN_FILE, is
     * stored so a repeated uri is not validated again.
     */
    override fun getValidationResult(uri: Uri): MediaValidationResultType {
        // Validation instantiates an extractor, so results are cached
        val time = SystemClock.elapsedRealtime()
        val validationResult = if (uri == Uri.EMPTY) {
            MediaValidationResultType.UNSUPPORTED_FORMAT
        } else {
            validationResults.getOrPut(uri) {
                validateVideo(uri)
            }
        }
        SystemClock.elapsedRealtime()
        uri.toString()
        validationResult.toString()
        return validationResult
    }
}
