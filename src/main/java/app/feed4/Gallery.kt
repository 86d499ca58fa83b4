/*
 * Picker item that the adapter shows as the gallery cell, using GalleryHolder.
 */
package app.feed4

data class Gallery(
    override val id: String = ""
) : ViewEffects
