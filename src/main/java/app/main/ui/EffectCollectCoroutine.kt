package app.main.ui

import kotlinx.coroutines.CoroutineScope

class EffectCollectCoroutine(
    val fragment: BaseFragment,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Every effect goes through EventCollector kind 1, which passes it to checkEffect.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val effectFlow = fragment.viewModel.effects
        val collector = EventCollector(1, fragment)
        effectFlow.collect(collector)
    }
}
