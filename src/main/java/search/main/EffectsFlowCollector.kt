package search.main

import io.ixteto.ui.v2.search.main.SearchMainFragment

/**
 * Suspends until the flow completes or the calling coroutine is cancelled.
 */
suspend fun collectEffects(fragment: SearchMainFragment) {
    val effects = fragment.viewModel.effects
    effects.collect(SearchEffectCollector(fragment, 1))
}
