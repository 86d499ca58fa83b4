package search.main

import io.ixteto.ui.v2.search.main.SearchMainFragment

/**
 * Suspends until the flow completes or the calling coroutine is cancelled.
 */
suspend fun collectLoading(fragment: SearchMainFragment) {
    val loading = fragment.viewModel.loading
    loading.collect(SearchEffectCollector(fragment, 0))
}
