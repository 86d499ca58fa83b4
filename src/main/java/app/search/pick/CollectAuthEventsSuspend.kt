package app.search.pick

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.collectAuthEventsSuspend(viewModel: SearchCandidatesViewModel) {
    val flow = viewModel.appViewModel.authEvents
    // Collects app-wide auth events into this view model.
    t4.k_2.i(flow, AuthEventCollector(viewModel, null))
}
