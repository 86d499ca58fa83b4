package gallery.picker

import app.binding.CoupleAlertBindingBase
import app.binding.CoupleAlertSheetBinding
import app.gallery.ui.AlbumAdapter
import app.gallery.ui.AlbumItem
import app.gallery.ui.MediaAdapter
import app.gallery.ui.MediaItem
import io.ixteto.core.data.model.GalleryAlbum
import io.ixteto.core.data.model.GalleryMedia
import recycler.ListItem

// The gallery sheet's views under the names of its layout ids, which the picker reads. The sheet
// keeps its binding only while its view exists (null otherwise), hence the nullable receivers.

val CoupleAlertBindingBase?.albumSelector get() = this!!.emptyText

val CoupleAlertBindingBase?.motionLayout get() = this!!.bottomSheet

val CoupleAlertBindingBase?.rcvAlbum get() = this!!.bottomList

val CoupleAlertBindingBase?.rcvMedia get() = this!!.topList

val CoupleAlertBindingBase?.topAlert get() = this!!.alertView

fun CoupleAlertBindingBase?.setCoupleVisible(visible: Boolean?) = this!!.setCoupleVisible(visible)

/** The chosen album's name, shown on the album selector. */
fun CoupleAlertBindingBase?.setTitle(title: String?) {
    this!!.message = title
    albumSelector.text = title
}

/**
 * The media grid's adapter: the binding's second adapter variable (its first, the item adapter, is the album list's,
 * which a rebind sets on the other list).
 */
fun CoupleAlertBindingBase.setMediaAdapter(adapter: MediaAdapter) {
    (this as CoupleAlertSheetBinding).musicAdapter = adapter
    topList.adapter = adapter
}

/** The albums as the album list's rows, keyed by their positions. */
fun AlbumAdapter.submitList(albums: List<GalleryAlbum>) =
    submitList(albums.mapIndexed { index, album -> AlbumItem("$index", album) as ListItem })

/** The album a row shows. */
val AlbumItem.name get() = album.name

/** The media as the grid's cells, keyed by their positions. */
val List<GalleryMedia>.collections: List<ListItem>
    get() = mapIndexed { index, media -> MediaItem("$index", media) }

/** Asks for the media permissions that the album list needs; the albums load once they are granted. */
internal fun GalleryPickerFragment.h1() = permissionLauncher.launch(viewModel.permissions)
