package app.search.pick

import io.ixteto.ui.v2.search.tab.pick.tab.tab1st.SearchPick1stFragment
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.collectStateSuspend(fragment: SearchPick1stFragment) {
    val flow = fragment.viewModel.loadState
    // Collects the fragment's load state, handing each value to LoadStateCollector.
    t4.k_2.i(flow, LoadStateCollector(fragment, null))
}
