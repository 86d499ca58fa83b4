package app.home2

private suspend fun FollowingFragment.secondaryState() {
    // Kind 1 distinguishes this collector from feedState's kind 0.
    viewModel.refreshTrigger.collect(ItemsFlowCollector(this, 1))
}

/** [secondaryState] as the following tab's observers launch it (StartObserversCoroutine); R8's continuation is not needed. */
class SecondaryStateCollector(
    private val fragment: FollowingFragment,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = fragment.secondaryState()
}
