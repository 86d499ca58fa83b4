package app.main.ui

import kotlinx.coroutines.CoroutineScope

class LifecycleCollectCoroutine(
    val fragment: BaseFragment,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Suspends until the lifecycle event flow completes or the scope is cancelled.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val logFlow = fragment.viewModel.lifecycleEvents
        val collector = EventCollector(0, fragment)
        logFlow.collect(collector)
    }
}
