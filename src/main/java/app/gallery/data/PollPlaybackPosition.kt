/*
 * Drives the sound item's progress from the shared media player. The view model's feed state must
 * already hold a SoundItem as its first value; otherwise the loop runs without emitting anything.
 */
package app.gallery.data

import ui.videogrid.adapter.SoundItem
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay

class PollPlaybackPosition(
    private val viewModel: SoundPlayerViewModel,
) {
    // Pushes the playback position into the sound item every 50 ms while playing.
    suspend operator fun invoke() {
        val player = viewModel.mediaPlayer
        // Player errors end polling quietly, but cancellation is rethrown so the coroutine still
        // stops.
        runCatching {
            while ((player as com.google.android.exoplayer2.BasePlayer).isPlaying()) {
                val impl = player as com.google.android.exoplayer2.ExoPlayer
                // Stops once the position reaches the duration, even while the player still
                // reports playing.
                if (impl.getCurrentPosition() >= impl.getDuration()) {
                    break
                }
                val position = impl.getCurrentPosition().toInt()
                with(viewModel.feedItemsState) {
                    val item = value.firstOrNull()
                    if (item is SoundItem) {
                        emit(listOf(item.copy(progressMs = position)))
                    }
                }
                delay(50)
            }
        }.onFailure { if (it is CancellationException) throw it }
    }
}
