/*
 * Collects the search view model's effects flow into a SearchEffectCollector of kind 1, which
 * handles each value as a screen effect; the class wraps this as a launchable coroutine body.
 */
package search.main

import io.ixteto.ui.v2.search.main.SearchMainFragment

suspend fun collectEffects(fragment: SearchMainFragment) {
    val effects = fragment.viewModel.effects
    effects.collect(SearchEffectCollector(fragment, 1))
}

/** [collectEffects] as the coroutine the screen's start block launches. */
class EffectsFlowCollector(private val fragment: SearchMainFragment, completion: kotlin.coroutines.Continuation<Unit>?) :
    suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = collectEffects(fragment)
}
