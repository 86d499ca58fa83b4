/*
 * Wraps a MediaMetadataRetriever to read a video's size, rotation, aspect ratio and audio
 * presence. Instances come only from the two factories, which release the retriever and return
 * null if setting the data source throws. Each property queries the retriever again on every read,
 * and callers must close the wrapper to release it.
 */
package com.fenriro.sdk.core.data

import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri
import com.fenriro.sdk.core.Rotation
import java.io.Closeable

class FileMetadataRetriever private constructor(
    private val retriever: MediaMetadataRetriever
) : Closeable {

    companion object {
        const val ASPECT_RATIO_UNKNOWN = 0.0

        /**
         * Opens the source through the Context, which suits content uris.
         */
        fun getForUri(context: Context, uri: Uri): FileMetadataRetriever? {
            val retriever = MediaMetadataRetriever()
            return runCatching {
                FileMetadataRetriever(
                    retriever.apply {
                        setDataSource(context, uri)
                    }
                )
            }.onFailure { retriever.release() }.getOrNull()
        }

        /**
         * Opens uri.path as a plain file path.
         */
        fun getForUri(uri: Uri): FileMetadataRetriever? {
            val retriever = MediaMetadataRetriever()
            return runCatching {
                FileMetadataRetriever(
                    retriever.apply {
                        setDataSource(uri.path)
                    }
                )
            }.onFailure { retriever.release() }.getOrNull()
        }
    }

    /**
     * Missing width, height or rotation metadata reads as 0.
     */
    val width: Int
        get() {
            return retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)
                ?.toInt() ?: 0
        }

    val videoRotationDegrees: Int
        get() {
            return retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION)
                ?.toInt() ?: 0
        }

    val height: Int
        get() {
            return retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)
                ?.toInt() ?: 0
        }

    /**
     * Inverts the ratio for 90 or 270 degree rotation, so 1920x1080 rotated by 90 gives 1080/1920
     * = 0.5625. Results not above zero, including NaN from 0/0, become ASPECT_RATIO_UNKNOWN.
     */
    val aspectRatio: Double
        get() {
            val height = height.toDouble()
            val width = width.toDouble()
            return (if (isVideoRotated()) height / width else width / height).takeIf { it > 0.0 }
                ?: ASPECT_RATIO_UNKNOWN
        }

    private fun isVideoRotated(): Boolean {
        val videoRotationDegrees = videoRotationDegrees
        return videoRotationDegrees == Rotation.ROTATION_90.angle || videoRotationDegrees == Rotation.ROTATION_270.angle
    }

    /**
     * A missing has-audio value is treated as having audio.
     */
    fun hasAudio(): Boolean {
        val audio = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO)
        return audio == null || audio.equals("yes", ignoreCase = true)
    }

    override fun close() {
        retriever.release()
    }
}
