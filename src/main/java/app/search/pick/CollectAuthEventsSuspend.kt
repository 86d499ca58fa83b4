/*
 * Feeds app-wide auth events to an AuthEventCollector; a newer event cancels the older one's
 * handling.
 */
package app.search.pick

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

suspend fun CoroutineScope.collectAuthEventsSuspend(viewModel: SearchCandidatesViewModel) {
    val flow = viewModel.appViewModel.authEvents
    flow.collectLatest(AuthEventCollector(viewModel, null))
}
