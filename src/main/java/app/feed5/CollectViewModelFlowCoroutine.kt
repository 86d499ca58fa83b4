package app.feed5

import flowutils.FlowUtils
import io.ixteto.ui.v2.feed.other_video_list.cydavik.CydaVikVideoListActivity
import kotlinx.coroutines.CoroutineScope

/**
 * Suspends while feedItems keeps emitting; every value is passed to DiscardCollector.
 */
class CollectViewModelFlowCoroutine(private val activity: CydaVikVideoListActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = activity.viewModel
        FlowUtils.asFlow(viewModel.feedItems).collect(DiscardCollector)
    }
}
