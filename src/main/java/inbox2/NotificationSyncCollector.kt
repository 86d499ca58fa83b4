/*
 * Fetches a page of notifications for the current notificationRef and pageSize, and feeds each
 * result to PageLoadCollector.
 */
package inbox2

import io.ixteto.ui.v2.inbox.base.BaseInboxViewModel
import app.common.CommonFlowAction
import app.profile.continuation.QueryParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class `NotificationSyncCollector`(
    private val viewModel: BaseInboxViewModel
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val flow = viewModel.getNotificationsUseCase
            .execute(QueryParams(viewModel.notificationRef,
                viewModel.pageSize))
        // MarkFirstLoadJob runs before the request starts, and errors are handled by
        // InboxErrorHandler mode 2. Completion is handled by the shared CommonFlowAction(14)
        // rather than an inbox retry handler.
        flow
            .onStart { (MarkFirstLoadJob(viewModel, null) as suspend FlowCollector<Nothing>.() -> Unit).invoke(this) }
            .catch { (InboxErrorHandler(2, viewModel, null) as suspend FlowCollector<Nothing>.(Throwable) -> Unit).invoke(this, it) }
            .onCompletion(CommonFlowAction(14)).collect(PageLoadCollector(viewModel, viewModel))
    }
}
