/*
 * Runs the follow-inbox request for one type and enabled flag, and wraps the use case's flow with
 * a reload step, a completion step and a retry step before ProfileResultCollector receives each
 * value.
 */
package inbox2

import app.profile.follow.ProfileVisibilityParamsA
import io.ixteto.ui.v2.inbox.base.BaseInboxViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.FlowCollector

class CollectInboxMessagesCoroutine(
    private val viewModel: BaseInboxViewModel,
    private val type: Int,
    private val enabled: Boolean
) {

    suspend operator fun invoke() {
        val params = ProfileVisibilityParamsA(type, enabled)
        val flow = viewModel.requestFollowInboxUseCase(params)

        // onCompletion comes before catch, so it gets the failure cause before catch absorbs it.
        // catch does not cover errors thrown inside the collector.
        flow
            .onStart { (ReloadInboxOnErrorCoroutine(viewModel, null) as suspend FlowCollector<Nothing>.() -> Unit).invoke(this) }
            .onCompletion { (InboxErrorHandler(4, viewModel, null) as suspend FlowCollector<Nothing>.(Throwable?) -> Unit).invoke(this, it) }
            .catch { (InboxRetryHandler(3, viewModel, null) as suspend FlowCollector<Nothing>.(Throwable) -> Unit).invoke(this, it) }
            .collect(ProfileResultCollector(viewModel))
    }
}
