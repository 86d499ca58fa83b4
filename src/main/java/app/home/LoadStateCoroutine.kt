package app.home

import kotlinx.coroutines.flow.collectLatest

/** Collects the main view model's error state with [GuideLayoutCoroutine]. */
suspend fun HomeNavFragment.loadState() {
    // Each call builds a new GuideLayoutCoroutine for this fragment, with null as its second
    // argument.
    mainViewModel.errorState.collectLatest(GuideLayoutCoroutine(this, null) as suspend (Any?) -> Unit)
}
