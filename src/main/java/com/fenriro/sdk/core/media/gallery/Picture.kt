package com.fenriro.sdk.core.media.gallery

import android.net.Uri
import com.fenriro.sdk.core.data.MediaValidationResultType

/**
 * Represents a picture resource object
 */
data class Picture(
    override val sourceUri: Uri,
    override val displayName: String?,
    override val albumName: String,
    override val validationResultType: MediaValidationResultType?
) : SimpleGalleryResource()
