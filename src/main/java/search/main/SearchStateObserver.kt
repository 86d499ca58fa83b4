/*
 * Follows the main view model's bottomNavState and forwards each Boolean to updateLoadingSwitch.
 * collectLatest cancels an update that is still running when a newer value arrives.
 */
package search.main

import io.ixteto.ui.v2.search.main.SearchMainFragment
import kotlinx.coroutines.flow.collectLatest

suspend fun observeSearchState(fragment: SearchMainFragment) {
    val state = fragment.mainViewModel().bottomNavState
    state.collectLatest { updateLoadingSwitch(it, fragment) }
}

/** [observeSearchState] as the coroutine the screen's start block launches. */
class SearchStateObserver(private val fragment: SearchMainFragment, completion: kotlin.coroutines.Continuation<Unit>?) :
    suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = observeSearchState(fragment)
}
