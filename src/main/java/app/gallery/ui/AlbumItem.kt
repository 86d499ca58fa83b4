/*
 * List entry that pairs an id with a gallery album for the album adapter.
 */
package app.gallery.ui

import io.ixteto.core.data.model.GalleryAlbum
import recycler.ListItem

data class AlbumItem(
    override val id: String,
    val album: GalleryAlbum,
) : ListItem {

    override fun toString(): String = "Data(id=$id, album=$album)"
}
