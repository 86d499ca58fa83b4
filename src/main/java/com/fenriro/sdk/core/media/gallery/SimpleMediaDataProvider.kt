package com.fenriro.sdk.core.media.gallery

import android.net.Uri

/**
 * Both methods return SimpleGalleryResource; Empty supplies defaults when no real item applies.
 */
interface SimpleMediaDataProvider {

    /**
     * Returns all supported format gallery resources for the provider
     */
    fun loadSimpleGalleryResources(): List<SimpleGalleryResource>

    /** Converts a simple URI to a [SimpleGalleryResource] object*/
    fun convertToSimpleGalleryResource(uri: Uri): SimpleGalleryResource
}
