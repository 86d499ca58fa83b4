package app.home

import kotlinx.coroutines.flow.collectLatest

/** Collects the view model's state flow with [resetStateCoroutine]. */
suspend fun HomeNavFragment.stateCollect() {
    // Every emission of the start's state (whether it has left Loading) goes to a new ResetStateCoroutine.
    viewModel.combinedState.collectLatest(ResetStateCoroutine(this, null) as suspend (Any?) -> Unit)
}
