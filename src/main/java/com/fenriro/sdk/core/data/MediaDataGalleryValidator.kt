/*
 * Contract for classifying one media uri as a MediaValidationResultType.
 */
package com.fenriro.sdk.core.data

import android.net.Uri

interface MediaDataGalleryValidator {

    companion object {
        const val LOG_TAG = "MediaGalleryValidator"
    }

    fun getValidationResult(uri: Uri): MediaValidationResultType
}
