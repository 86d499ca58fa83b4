package app.search.pick

import io.ixteto.ui.v2.search.tab.pick.tab.tab1st.SearchPick1stFragment
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.collectEmptyViewStateSuspend(fragment: SearchPick1stFragment) {
    val flow = fragment.viewModel.emptyViewState
    // Collects the fragment's empty view state, handing each value to EmptyViewStateCollector.
    t4.k_2.i(flow, EmptyViewStateCollector(fragment, null))
}
