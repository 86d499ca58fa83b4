/*
 * Feeds the fragment view model's empty view state to an EmptyViewStateCollector, cancelling
 * unfinished handling whenever a newer value arrives.
 */
package app.search.pick

import io.ixteto.ui.v2.search.tab.pick.tab.tab1st.SearchPick1stFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

suspend fun CoroutineScope.collectEmptyViewStateSuspend(fragment: SearchPick1stFragment) {
    val flow = fragment.viewModel.emptyViewState
    flow.collectLatest(EmptyViewStateCollector(fragment, null))
}
