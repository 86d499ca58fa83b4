/*
 * Sends the accept-following-status update for the view model's notificationRef and the given key.
 * Each result goes to PageResultCollector, together with the item index and key.
 */
package inbox2

import io.ixteto.ui.v2.inbox.base.BaseInboxViewModel
import app.profile.continuation.NotificationParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class `NotificationRefCollector`(
    private val index: Int,
    private val viewModel: BaseInboxViewModel,
    private val key: String
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val flow = viewModel.updateAcceptFollowingStatusUseCase
            .execute(NotificationParams(viewModel.notificationRef, key))
        // ReloadInboxJob runs before the first value, and errors go to InboxErrorHandler mode 0.
        // Because onCompletion follows catch, InboxRetryHandler mode 4 receives a null cause when
        // an error was already handled.
        flow
            .onStart { (ReloadInboxJob(viewModel, null) as suspend FlowCollector<Nothing>.() -> Unit).invoke(this) }
            .catch { (InboxErrorHandler(0, viewModel, null) as suspend FlowCollector<Nothing>.(Throwable) -> Unit).invoke(this, it) }
            .onCompletion { (InboxRetryHandler(4, viewModel, null) as suspend FlowCollector<Nothing>.(Throwable?) -> Unit).invoke(this, it) }.collect(PageResultCollector(viewModel, viewModel, index, key))
    }
}
