/*
 * Classifies media as video, picture, audio or unknown by looking up an extension in each type's
 * format set, checking video first, then picture, then audio.
 */
package com.fenriro.sdk.core

import android.media.MediaFormat

import com.fenriro.sdk.core.ext.getExtensionFromMimeType

import java.io.File
import java.util.Locale

enum class SupportedMediaResourceType(val supportedFormats: Set<String>) {

    /**
     * Holds extensions and the AVC and HEVC mime strings, which lets the mime-type fallback below
     * match raw video mime types.
     */
    VIDEO(setOf("mp4", "mov", MediaFormat.MIMETYPE_VIDEO_AVC, MediaFormat.MIMETYPE_VIDEO_HEVC)),
    PICTURE(setOf("jpg", "gif", "heic", "raf", "nef", "cr2", "jpeg", "png", "bmp")),
    AUDIO(setOf("mp3", "aac", "wav", "ogg", "m4a", "flac")),
    UNKNOWN(emptySet());

    companion object {

        @JvmStatic
        fun findType(fileName: String): SupportedMediaResourceType {
            // The text after the last dot is lowercased, so "Clip.MP4" gives VIDEO, and a name
            // with no dot matches no set and gives UNKNOWN.
            val extension = File(fileName).extension.lowercase(Locale.ENGLISH)

            return when {
                VIDEO.supportedFormats.contains(extension) -> VIDEO
                PICTURE.supportedFormats.contains(extension) -> PICTURE
                AUDIO.supportedFormats.contains(extension) -> AUDIO
                else -> UNKNOWN
            }
        }

        @JvmStatic
        fun findTypeByMimeType(mimeType: String): SupportedMediaResourceType {
            // The helper's result is compared as returned, without lowercasing.
            val extension = getExtensionFromMimeType(mimeType)

            val type = when {
                VIDEO.supportedFormats.contains(extension) -> VIDEO
                PICTURE.supportedFormats.contains(extension) -> PICTURE
                AUDIO.supportedFormats.contains(extension) -> AUDIO
                else -> UNKNOWN
            }

            // Fall back to matching the raw mime type against the video formats
            return if (type == UNKNOWN) {
                // Only video gets this second check: "video/avc" yields VIDEO even when the
                // helper's extension is in no set, while an unlisted audio or image mime type
                // stays UNKNOWN.
                when {
                    VIDEO.supportedFormats.contains(mimeType) -> VIDEO
                    else -> UNKNOWN
                }
            } else type
        }
    }
}
