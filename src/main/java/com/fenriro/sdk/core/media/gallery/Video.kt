package com.fenriro.sdk.core.media.gallery

import android.net.Uri
import com.fenriro.sdk.core.data.MediaValidationResultType

/**
 * Represents a video resource object
 */
data class Video(
    override val sourceUri: Uri,
    override val displayName: String?,
    override val albumName: String,
    val duration: Long,
    override val validationResultType: MediaValidationResultType?
) : SimpleGalleryResource()
