package app.home

import t4.k_2

/** Collects the main view model's error state with [GuideLayoutCoroutine]. */
suspend fun HomeNavFragment.loadState() {
    // Each call builds a new GuideLayoutCoroutine for this fragment, with null as its second
    // argument.
    k_2.i(mainViewModel.errorState, GuideLayoutCoroutine(this, null))
}
