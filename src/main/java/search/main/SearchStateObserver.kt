package search.main

import io.ixteto.ui.v2.search.main.SearchMainFragment
import kotlinx.coroutines.flow.collectLatest

suspend fun observeSearchState(fragment: SearchMainFragment) {
    val state = fragment.mainViewModel().bottomNavState
    // collectLatest cancels an unfinished update when a newer value arrives.
    state.collectLatest { updateLoadingSwitch(it, fragment) }
}
