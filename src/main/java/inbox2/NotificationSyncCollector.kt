package inbox2

import io.ixteto.ui.v2.inbox.base.BaseInboxViewModel
import app.common.CommonFlowAction
import app.profile.continuation.QueryParams
import kotlinx.coroutines.CoroutineScope
import oz.t_2
import oz.v_2
import oz.x_2

class `NotificationSyncCollector`(
    private val viewModel: BaseInboxViewModel
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val flow = viewModel.getNotificationsUseCase
            .execute(QueryParams(injectedNotificationsRef = viewModel.notificationRef,
                notText = viewModel.pageSize))
        // Notifications are requested with pageSize passed as notText; unlike the follow flows,
        // this chain ends with CommonFlowAction(14), not ApiQualifier.
        t_2(
            x_2(v_2(NotificationListStartAction(viewModel), flow), InboxFlowHandler(2, viewModel)),
            CommonFlowAction(14)
        ).collect(NotificationListCollector(viewModel, viewModel))
    }
}
