/*
 * Feeds app-wide reload events to a ReloadEventCollector; a newer event cancels the older one's
 * handling.
 */
package app.search.pick

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

suspend fun CoroutineScope.collectReloadEventsSuspend(viewModel: SearchCandidatesViewModel) {
    val flow = viewModel.appViewModel.reloadEvents
    flow.collectLatest(ReloadEventCollector(viewModel, null))
}
