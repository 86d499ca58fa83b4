/*
 * Collects the repository's follow updates and applies each one with FollowStateUpdater.
 * collectLatest cancels an unfinished update when a newer one arrives.
 */
package inbox2

import io.ixteto.ui.v2.inbox.base.BaseInboxViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class `ObserveFollowUpdates`(
    private val viewModel: BaseInboxViewModel
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.followRepository.followUpdates.collectLatest(FollowStateUpdater(viewModel)::invoke)
    }
}
