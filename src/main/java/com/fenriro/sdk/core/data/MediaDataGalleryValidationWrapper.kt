/*
 * Sends a gallery uri to the video or image validator based on the MIME type from the context's
 * content resolver. Audio is rejected as UNSUPPORTED_FORMAT, and an empty uri gets no result at
 * all.
 */
package com.fenriro.sdk.core.data

import android.content.Context
import android.net.Uri
import com.fenriro.sdk.core.SupportedMediaResourceType

class MediaDataGalleryValidationWrapper constructor(
    private val context: Context,
    private val videoValidator: MediaDataGalleryValidator,
    private val imageValidator: MediaDataGalleryValidator
) {
    /**
     * An empty uri yields null instead of a MediaValidationResultType, so callers must handle null
     * separately from validation outcomes.
     */
    fun validate(uri: Uri): MediaValidationResultType? = if (uri == Uri.EMPTY) {
        null
    } else {
        val mimeType = context.contentResolver.getType(uri) ?: ""
        when (SupportedMediaResourceType.findTypeByMimeType(mimeType)) {
            SupportedMediaResourceType.VIDEO -> {
                videoValidator.getValidationResult(uri)
            }
            SupportedMediaResourceType.PICTURE -> {
                imageValidator.getValidationResult(uri)
            }
            // Audio is recognized but never passed to a validator.
            SupportedMediaResourceType.AUDIO -> MediaValidationResultType.UNSUPPORTED_FORMAT
            else -> {
                // With no usable MIME type, a uri whose text contains "video" goes to the video
                // validator; anything else is treated as an image.
                if (uri.toString().contains("video")) {
                    videoValidator.getValidationResult(uri)
                } else {
                    imageValidator.getValidationResult(uri)
                }
            }
        }
    }
}
