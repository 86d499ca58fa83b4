package app.home

import t4.k_2

/** Collects the view model's state flow with [resetStateCoroutine]. */
suspend fun HomeNavFragment.stateCollect() {
    // The emitted state is ignored, and every emission calls resetStateCoroutine.
    k_2.i(viewModel.stateFlow) { resetStateCoroutine() }
}
