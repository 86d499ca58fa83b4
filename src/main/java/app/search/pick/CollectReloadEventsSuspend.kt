package app.search.pick

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.collectReloadEventsSuspend(viewModel: SearchCandidatesViewModel) {
    val flow = viewModel.appViewModel.reloadEvents
    // Collects app-wide reload events into this view model.
    t4.k_2.i(flow, ReloadEventCollector(viewModel, null))
}
