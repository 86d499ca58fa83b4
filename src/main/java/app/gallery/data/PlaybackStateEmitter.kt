package app.gallery.data

import ui.videogrid.adapter.SoundItem

/**
 * Re-emits the first feed item with its playing flag set to [pl].
 */
internal suspend fun SoundPlayerViewModel.playbackStateEmitter(pl: Boolean) {
    // Only the first item is read; a list whose head is not a SoundItem is left untouched.
    val q = feedItemsState.value.firstOrNull()

    if (q is SoundItem) {
        // Replaces the whole list with that single item, so any other items are dropped.
        feedItemsState.emit(listOf(q.copy(isPlaying = pl)))
    }
}
