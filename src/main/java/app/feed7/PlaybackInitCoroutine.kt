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

/** Starts LaunchDisposeCoroutine, which caches the item's first segments (DisposeCoroutine), and waits for it. */
internal suspend fun FeedItemViewHolder.launchDisposeCoroutine() = kotlinx.coroutines.coroutineScope {
    (LaunchDisposeCoroutine(this@launchDisposeCoroutine, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit).invoke(this)
}
