/*
 * Shows the view model's newest title, cancelling work for superseded ones.
 */
package gallery.picker

import kotlinx.coroutines.flow.collectLatest

internal suspend inline fun GalleryPickerFragment.collectLoadingState() {

    viewModel.title.collectLatest {
        binding.setTitle(it)
    }
}
