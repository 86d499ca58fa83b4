/*
 * Runs the delete-follow-request use case for one id and flag, and routes its results and
 * lifecycle events into the inbox view model.
 */
package inbox2

import io.ixteto.ui.v2.inbox.base.BaseInboxViewModel
import app.profile.follow.VisibilityParamsC
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class `InboxFlowCollector`(
    private val viewModel: BaseInboxViewModel,
    private val id: Int,
    private val flag: Boolean
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val flow = viewModel.deleteFollowRequestProfileUseCase
            .execute(VisibilityParamsC(id, flag))
        // RefreshInboxJob runs before the first value, and errors go to InboxErrorHandler mode 1.
        // Because onCompletion sits after catch, InboxRetryHandler mode 1 sees a null cause once
        // an error has been handled. Each value goes to InboxResultCollector.
        flow
            .onStart { (RefreshInboxJob(viewModel, null) as suspend FlowCollector<Nothing>.() -> Unit).invoke(this) }
            .catch { (InboxErrorHandler(1, viewModel, null) as suspend FlowCollector<Nothing>.(Throwable) -> Unit).invoke(this, it) }
            .onCompletion { (InboxRetryHandler(1, viewModel, null) as suspend FlowCollector<Nothing>.(Throwable?) -> Unit).invoke(this, it) }.collect(InboxResultCollector(viewModel))
    }
}
