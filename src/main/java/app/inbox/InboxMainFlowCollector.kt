/*
 * Collects the view model's follow-request count while the calling coroutine runs. collectLatest
 * cancels an unfinished badge update whenever a newer count arrives.
 */
package app.inbox

import io.ixteto.ui.v2.inbox.main.InboxMainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class InboxMainFlowCollector(
    private val activity: InboxMainActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val loadingState = (activity.viewModel as InboxViewModel).loadingState

        loadingState.collectLatest(InboxBadgeUpdateCoroutine(activity, null) as suspend (Any?) -> Unit)
    }
}
