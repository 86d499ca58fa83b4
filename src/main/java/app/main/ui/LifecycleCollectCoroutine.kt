/*
 * Collects the view model's lifecycle events through EventCollector kind 0. As a result, only
 * events that resume the fragment report its status.
 */
package app.main.ui

import kotlinx.coroutines.CoroutineScope

class LifecycleCollectCoroutine(
    val fragment: BaseFragment,
) : suspend (CoroutineScope) -> Unit {

    /** The form R8's Java lambdas call, with an unused continuation. */
    constructor(fragment: BaseFragment, continuation: kotlin.coroutines.Continuation<*>?) : this(fragment)

    /**
     * The scope argument is not used, and collect suspends until the flow ends or is cancelled.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val logFlow = fragment.baseViewModel.lifecycleEventsFlow
        val collector = EventCollector(0, fragment)
        logFlow.collect(collector)
    }
}
