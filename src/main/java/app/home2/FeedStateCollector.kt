package app.home2

private suspend fun FollowingFragment.feedState() {
    // Kind 0 here; secondaryState uses kind 1 for refreshTrigger.
    viewModel.feedFlow.collect(ItemsFlowCollector(this, 0))
}

/** [feedState] as the following tab's observers launch it (StartObserversCoroutine); R8's continuation is not needed. */
class FeedStateCollector(
    private val fragment: FollowingFragment,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = fragment.feedState()
}
