package inbox2

import io.ixteto.ui.v2.inbox.base.BaseInboxViewModel
import app.profile.follow.VisibilityParamsC
import kotlinx.coroutines.CoroutineScope
import oz.t_2
import oz.v_2
import oz.x_2

class `InboxFlowCollector`(
    private val viewModel: BaseInboxViewModel,
    private val id: Int,
    private val flag: Boolean
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val flow = viewModel.deleteFollowRequestProfileUseCase
            .execute(VisibilityParamsC(key1 = id, key2 = flag))
        // Wraps the delete-follow-request flow for id and flag with start action, handler and
        // qualifier, then collects into PlayerQualifier.
        t_2(
            x_2(v_2(FollowRequestStartAction(viewModel), flow), InboxFlowHandler(1, viewModel)),
            ApiQualifier(1, viewModel)
        ).collect(PlayerQualifier(viewModel))
    }
}
