package app.feed7

import kotlinx.coroutines.withContext
import lz.n0_2

internal suspend fun FeedItemViewHolder.playbackInitCoroutine() {
    // Switches to the n0_2.c dispatcher and suspends the caller until launchDisposeCoroutine
    // returns.
    withContext(n0_2.c) {
        this@playbackInitCoroutine.launchDisposeCoroutine()
    }
}
