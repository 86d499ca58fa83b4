package app.home

import t4.k_2

/** Collects the main view model's loading state with [visibilityCoroutine]. */
suspend fun HomeNavFragment.observeState() {
    // Every loading value is passed unchanged to visibilityCoroutine.
    k_2.i(mainViewModel.loadingState) { visibilityCoroutine(it) }
}
