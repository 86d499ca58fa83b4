/*
 * Appends a newly loaded batch to the current feed list and hands the result to the FeedLoader,
 * either as a replacement or as a submission. It then updates the loader's paging state from the
 * batch size.
 */
package app.home2

class SubmitListJob(
    private val currentItems: List<Any>?,
    private val newItems: List<Any>,
    private val replace: Boolean,
    private val feed: FeedLoader,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {

    /** The form the recent feed's result step launches (SuccessListCoroutine); R8's continuation is not needed. */
    constructor(
        currentItems: List<Any>?,
        newItems: List<Any>,
        replace: Boolean,
        feed: FeedLoader,
        @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
    ) : this(currentItems, newItems, replace, feed)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = run()

    suspend fun run() {

            // With no current items the new batch is used as is. Otherwise a fresh list holds the
            // current items followed by the new ones; for example, 30 + 12 gives 42.
            val virtualBackupJob: List<Any> = if (currentItems.isNullOrEmpty()) {
                newItems
            } else {
                val mutableList = currentItems.toMutableList()
                mutableList.addAll(newItems)
                mutableList
            }

            if (replace) {
                feed.replaceFeeds(virtualBackupJob)
            } else {
                feed.submitFeeds(virtualBackupJob)
            }

            // Update the page counter from the size of the new batch
            if (newItems.size < 30) {
                // A batch under 30 items is short: on page 1 onShortPage is called, and on any
                // other page the index resets to 1. A full batch of 30 on page 2 moves the index
                // to 3.
                if (feed.pageIndex == 1) {
                    feed.onShortPage()
                } else {
                    feed.pageIndex = 1
                }
            } else {
                feed.pageIndex++
            }
    }
}
