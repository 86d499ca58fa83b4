package app.home2

import q9.CoroutineLauncher

/**
 * Appends or replaces the items, updates the paging state and, for a page shorter than 30 items,
 * restarts the content flow collection.
 */
internal suspend fun listSizeCheckCoroutine(mode: Int, homeViewModel: HomeViewModel, items: List<*>) {
    if (mode == 1) {
        homeViewModel.appendItems(items)
    } else {
        homeViewModel.replaceItems(items)
    }
    // A page under 30 items is the last page, so the index is set to -1.
    if (items.size < 30) {
        homeViewModel.pageIndex = -1
    } else {
        homeViewModel.pageIndex++
    }
    // Despite its name, this is true when the list has ended.
    val hasMorePage = items.size < 30
    homeViewModel.reachedEnd = hasMorePage
    if (hasMorePage) {
        // The old job is cancelled first so only one collection runs at a time.
        homeViewModel.pagingJob?.cancel(null)
        homeViewModel.pagingJob = CoroutineLauncher.launch(homeViewModel) { contentFlowCollector(this, homeViewModel) }
    }
}
