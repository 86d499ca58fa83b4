package app.feed7

import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

internal suspend fun FeedItemViewHolder.playbackInitCoroutine() {
    // Switches to the n0_2.c dispatcher and suspends the caller until launchDisposeCoroutine
    // returns.
    withContext(Dispatchers.IO) {
        this@playbackInitCoroutine.launchDisposeCoroutine()
    }
}
