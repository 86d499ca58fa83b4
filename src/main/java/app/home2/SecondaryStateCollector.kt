package app.home2

private suspend fun FollowingFragment.secondaryState() {
    // Kind 1 distinguishes this collector from feedState's kind 0.
    viewModel.refreshTrigger.collect(ItemsFlowCollector(this, 1))
}
