package app.home2

private suspend fun FollowingFragment.feedState() {
    // Kind 0 here; secondaryState uses kind 1 for refreshTrigger.
    viewModel.feedFlow.collect(ItemsFlowCollector(this, 0))
}
