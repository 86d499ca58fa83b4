/*
 * Applies one feed page and keeps count of the pages.
 */
package app.home2

import app.util2.startJob

private suspend fun FeedLoader.loadResponse(response: List<*>, clear: Boolean) {
    // With under 30 items, paging resets to 1 and a fresh collector job replaces the running one.
    if (response.size < 30) {
        loadPhase = 2
        currentPage = 1
        loadJob?.cancel(null)
        loadJob = startJob(this, FeedCollector(this, 1, response, clear, null))
        return
    }
    if (clear) loadReplacing(response) else loadAppending(response)
    currentPage++
}
