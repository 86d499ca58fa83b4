package app.home

import kotlinx.coroutines.flow.collectLatest

/** Collects the view model's state flow with [resetStateCoroutine]. */
suspend fun HomeNavFragment.stateCollect() {
    // The emitted state is ignored, and every emission calls resetStateCoroutine.
    viewModel.stateFlow.collectLatest { resetStateCoroutine() }
}
