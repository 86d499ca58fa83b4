package inbox2

import app.flows.ErrorActionFlow
import app.flows.StartActionFlow
import app.flows.ValueActionFlow
import app.profile.follow.FollowerProfileParams
import io.ixteto.ui.v2.inbox.base.BaseInboxViewModel

/**
 * Refuses the follow request for alarmId. The outcome goes to RefuseFollowCollector along with
 * alarmType, which may be null.
 */
class InboxLoader(private val alarmId: Int, private val viewModel: BaseInboxViewModel, private val alarmType: String?) {
    suspend operator fun invoke() {
        val params = FollowerProfileParams(alarmId)

        val source = viewModel.refuseFollowingUseCase(params)
        // Nothing runs until collect. The source is wrapped with start, error and value handling,
        // innermost first.
        ValueActionFlow(
            ErrorActionFlow(
                StartActionFlow(ReloadInboxCoroutine(viewModel), source),
                InboxErrorHandler(3, viewModel),
            ),
            InboxRetryHandler(2, viewModel),
        ).collect(RefuseFollowCollector(viewModel, viewModel, alarmId, alarmType))
    }
}
