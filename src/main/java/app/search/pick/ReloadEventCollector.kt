package app.search.pick

import kotlin.coroutines.Continuation

/** Each app-wide reload event (collectReloadEventsSuspend) loads the tab's vote info and candidates again. */
class ReloadEventCollector(val viewModel: SearchCandidatesViewModel, continuation: Continuation<*>?) : suspend (Any?) -> Unit {
    override suspend fun invoke(event: Any?) = viewModel.reload(reloadCandidates = true)
}
