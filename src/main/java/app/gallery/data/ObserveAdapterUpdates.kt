/*
 * Collects the view model's feeds and, for each latest list, launches an async emission of grid
 * items.
 */
package app.gallery.data

import kotlinx.coroutines.flow.collectLatest

class ObserveAdapterUpdates(
    private val viewModel: SoundPlayerViewModel,
) {
    suspend operator fun invoke() =
        viewModel.feeds.collectLatest(
            UpdateItemAdapterRef(
                viewModel
            )::invoke
        )
}
