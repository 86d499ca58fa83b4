package inbox2

import io.ixteto.ui.v2.inbox.base.BaseInboxViewModel
import app.profile.continuation.NotificationParams
import kotlinx.coroutines.CoroutineScope
import oz.t_2
import oz.v_2
import oz.x_2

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
        t_2(
            x_2(v_2(AcceptStatusStartAction(viewModel), flow), InboxFlowHandler(5, viewModel)),
            ApiQualifier(4, viewModel)
        ).collect(AcceptStatusCollector(viewModel, viewModel, index, key))
    }
}
