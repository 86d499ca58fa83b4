package app.home2

import t4.collectFlow

internal class LoadingStateCollector(val fragment: FollowingFragment) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {

    /** The form the following tab's observers launch (StartObserversCoroutine); R8's continuation is not needed. */
    constructor(fragment: FollowingFragment, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) : this(fragment)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = run()

    suspend fun run() {
        // The following tab's loading (its profile or notification loads) shows its loading view.
        fragment.viewModel.isLoadingFlow.collect { fragment.showLoading(it) }
    }
}
