package app.home

import kotlinx.coroutines.flow.collectLatest

/** Collects the main view model's loading state with [visibilityCoroutine]. */
suspend fun HomeNavFragment.observeState() {
    // Every loading value is passed unchanged to visibilityCoroutine.
    mainViewModel.loadingState.collectLatest { visibilityCoroutine(it) }
}
