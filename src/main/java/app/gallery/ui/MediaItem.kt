/*
 * List entry that pairs an id with a gallery media item for the media adapter.
 */
package app.gallery.ui

import io.ixteto.core.data.model.GalleryMedia
import recycler.ListItem

data class MediaItem(
    override val id: String,
    val media: GalleryMedia,
) : ListItem {

    override fun toString(): String = "Data(id=$id, media=$media)"
}
