/*
 * Sends w(), cast to Int, to seekPositionState every 20 ms while w() stays below B(). The do-while
 * sends at least one value, and any throwable ends the loop silently.
 */
package musicdetail

import kotlinx.coroutines.delay
import com.google.android.exoplayer2.ExoPlayer

class PlaybackProgressPoller(private val viewModel: MusicDetailViewModel) {
    suspend fun run() {
        try {
            (viewModel.player as ExoPlayer).apply {
                do {
                    val currentPosition = w().toInt()
                    viewModel.seekPositionState.i(currentPosition)
                    delay(20L)
                } while (w() < B())
            }
        } catch (ignored: Throwable) {
        }
    }
}
