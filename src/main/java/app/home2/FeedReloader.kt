/*
 * Restarts a feed load by cancelling the loader's running job and launching a fresh collection
 * from an empty list, so only one load runs at a time.
 */
package app.home2

import scope.launchJob

internal class FeedReloader(
    private val loader: FeedLoader,
    private val forceRefresh: Boolean
) {
    suspend fun run() {
        val label = loader.labelBits
        val items = emptyList<Any>()
        loader.loadJob?.cancel()
        loader.loadJob = loader.launchJob {
            FeedCollector(loader, label, items, forceRefresh)
                .run(this)
        }
    }
}
