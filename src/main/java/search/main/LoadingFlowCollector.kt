/*
 * Collects the view model's loading flow into a SearchEffectCollector of kind 0, which casts each
 * value to Boolean and hands it to the fragment's showLoading.
 */
package search.main

import io.ixteto.ui.v2.search.main.SearchMainFragment

suspend fun collectLoading(fragment: SearchMainFragment) {
    val loading = fragment.viewModel.loading
    loading.collect(SearchEffectCollector(fragment, 0))
}

/** [collectLoading] as the coroutine the screen's start block launches. */
class LoadingFlowCollector(private val fragment: SearchMainFragment, completion: kotlin.coroutines.Continuation<Unit>?) :
    suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = collectLoading(fragment)
}
