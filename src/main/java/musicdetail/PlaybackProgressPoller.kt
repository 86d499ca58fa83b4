package musicdetail

import kotlinx.coroutines.delay
import app.runnable.m0_2

class PlaybackProgressPoller(private val viewModel: MusicDetailViewModel) {
    suspend fun run() {
        // Any failure, including cancellation, ends polling quietly.
        try {
            (viewModel.player as m0_2).apply {
                // The position is published at least once, then every 20 ms while it stays below
                // B().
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
