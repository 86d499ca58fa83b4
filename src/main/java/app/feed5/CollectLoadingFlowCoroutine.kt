package app.feed5

import flowutils.FlowUtils
import io.ixteto.ui.v2.feed.other_video_list.cydavik.CydaVikVideoListActivity
import kotlinx.coroutines.CoroutineScope

/**
 * Each eventFlow value goes to a WarningDialogCoroutine bound to this activity, until the flow
 * ends or the scope is cancelled.
 */
class CollectLoadingFlowCoroutine(private val activity: CydaVikVideoListActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = activity.viewModel
        FlowUtils.collectWith(viewModel.eventFlow, WarningDialogCoroutine(activity))
    }
}
