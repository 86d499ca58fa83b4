/*
 * Runs the accept-following use case for one type and passes its values to AcceptFollowCollector
 * along with the type and the query. The flow gets a reload step on start, a completion handler
 * and a retry handler, in the same layout as the inbox collection.
 */
package inbox2

import app.profile.follow.FollowerParams
import io.ixteto.ui.v2.inbox.base.BaseInboxViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.FlowCollector

class ObserveInboxFilterCoroutine(
    private val type: Int,
    private val viewModel: BaseInboxViewModel,
    private val query: String
) {

    suspend operator fun invoke() {
        val params = FollowerParams(type)
        // The query is not part of the request params; it only reaches the collector.
        val flow = viewModel.acceptFollowingUseCase(params)

        flow
            .onStart { (ReloadInboxRetryCoroutine(viewModel, null) as suspend FlowCollector<Nothing>.() -> Unit).invoke(this) }
            .onCompletion { (InboxErrorHandler(0, viewModel, null) as suspend FlowCollector<Nothing>.(Throwable?) -> Unit).invoke(this, it) }
            .catch { (InboxRetryHandler(0, viewModel, null) as suspend FlowCollector<Nothing>.(Throwable) -> Unit).invoke(this, it) }
            .collect(AcceptFollowCollector(viewModel, viewModel, type, query))
    }
}
