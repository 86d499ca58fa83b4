package app.gallery.data

import ui.videogrid.adapter.SoundItem
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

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

/** [playbackStateEmitter] as its Java callers launch it (Start/StopLoadingCoroutine). */
class PlaybackStateEmitter(
    private val viewModel: SoundPlayerViewModel,
    private val playing: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.playbackStateEmitter(playing)
}
