package inbox2

import io.ixteto.ui.v2.inbox.base.BaseInboxViewModel
import app.profile.continuation.NotificationParams
import kotlinx.coroutines.CoroutineScope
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
            .execute(NotificationParams(injectedNotificationsRef = viewModel.notificationRef, userId = key))
        // Accepts the follow for key via notificationRef; AcceptStatusCollector receives the view
        // model twice, plus index and key.
        flow
            .onStart(AcceptStatusStartAction(viewModel))
            .catch(InboxFlowHandler(5, viewModel))
            .onCompletion(ApiQualifier(4, viewModel)).collect(AcceptStatusCollector(viewModel, viewModel, index, key))
    }
}
