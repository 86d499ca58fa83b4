/*
 * Emits grid items built from the list into grid state; an empty list also triggers the view
 * model's delayed idle emission.
 */
package app.gallery.data

import ui.videogrid.adapter.FeedGridAdapter

class EmitSoundItems(
    private val viewModel: SoundPlayerViewModel,
    private val items: List<*>
) {
    suspend operator fun invoke() {
        viewModel
            .gridItemsState.emit(
                FeedGridAdapter.buildItems(items)
            )
        if (items.isEmpty()) {
            viewModel.emitIdleAfterDelay()
        }
    }
}
