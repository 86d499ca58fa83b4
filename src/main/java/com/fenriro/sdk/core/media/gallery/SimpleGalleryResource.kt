/*
 * Sealed base for gallery items such as Picture, Video and Empty, fixing the fields they all
 * share.
 */
package com.fenriro.sdk.core.media.gallery

import android.net.Uri
import com.fenriro.sdk.core.data.MediaValidationResultType

/**
 * Represents a single gallery resource
 */
sealed class SimpleGalleryResource {
    abstract val sourceUri: Uri
    abstract val displayName: String?
    abstract val albumName: String
    /**
     * Nullable, so an item may carry no validation result, as Empty does by default.
     */
    abstract val validationResultType: MediaValidationResultType?
}
