package app.main.ui

import kotlinx.coroutines.CoroutineScope

class EffectCollectCoroutine(
    val fragment: BaseFragment,
) : suspend (CoroutineScope) -> Unit {

    /** The form R8's Java lambdas call, with an unused continuation. */
    constructor(fragment: BaseFragment, continuation: kotlin.coroutines.Continuation<*>?) : this(fragment)

    /**
     * Every effect goes through EventCollector kind 1, which passes it to the fragment's handleEffect.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val effectFlow = fragment.baseViewModel.effects
        val collector = EventCollector(1, fragment)
        effectFlow.collect(collector)
    }
}
