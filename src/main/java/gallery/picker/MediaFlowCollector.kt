/*
 * Submits the collections of each newest media emission to the media adapter.
 */
package gallery.picker

import kotlinx.coroutines.flow.collectLatest

internal suspend inline fun GalleryPickerFragment.collectMedia() {

    viewModel.mediaItems.collectLatest { media ->

        mediaAdapter.submitList(media.collections)
    }
}
