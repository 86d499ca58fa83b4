package app.dispatch

import kotlinx.coroutines.delay

/**
 * Worker that delays calling [MusicControllerViewModel.refresh] by 250ms
 */
internal class DelayedRefresh(
    private val host: MusicControllerViewModel,
) {
    /**
     * Waits 250ms before refreshing; cancelling the caller during the wait skips the refresh.
     */
    suspend fun run() {
        delay(250)

        host.refresh()
    }
}
