/*
 * Pushes each album list from the view model into the album adapter.
 */
package gallery.picker

internal suspend inline fun GalleryPickerFragment.collectAlbums() {

    viewModel.albums.collect { albums ->
        albumAdapter.submitList(albums)
    }
}
