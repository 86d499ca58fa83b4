/*
 * Refuses a follow request for the given alarm id by running the view model's refuse-following use
 * case and collecting the result with RefuseFollowCollector. A reload step, an error handler and a
 * completion handler are attached to the flow.
 */
package inbox2

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import app.profile.follow.FollowerProfileParams
import io.ixteto.ui.v2.inbox.base.BaseInboxViewModel

class InboxLoader(private val alarmId: Int, private val viewModel: BaseInboxViewModel, private val alarmType: String?) {
    suspend operator fun invoke() {
        val params = FollowerProfileParams(alarmId)

        val source = viewModel.refuseFollowingUseCase(params)
        // Because onCompletion sits after catch, its cause is non-null only for errors thrown by
        // the collector.
        source
            .onStart { (ReloadInboxCoroutine(viewModel, null) as suspend FlowCollector<Nothing>.() -> Unit).invoke(this) }
            .catch { (InboxErrorHandler(3, viewModel, null) as suspend FlowCollector<Nothing>.(Throwable) -> Unit).invoke(this, it) }
            .onCompletion { (InboxRetryHandler(2, viewModel, null) as suspend FlowCollector<Nothing>.(Throwable?) -> Unit).invoke(this, it) }
            .collect(RefuseFollowCollector(viewModel, viewModel, alarmId, alarmType))
    }
}
