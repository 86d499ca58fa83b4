package app.feed5

import flowutils.FlowUtils
import io.ixteto.ui.v2.feed.other_video_list.cydavik.CydaVikVideoListActivity
import kotlinx.coroutines.CoroutineScope

/**
 * Suspends while feedItems keeps emitting; every value is passed to DiscardCollector.
 */
class CollectViewModelFlowCoroutine(private val activity: CydaVikVideoListActivity) : suspend (CoroutineScope) -> Unit {
    /** The form the Java launcher (ActivityLoadCoroutine) builds it in; the continuation is unused. */
    constructor(activity: CydaVikVideoListActivity, completion: kotlin.coroutines.Continuation<*>?) : this(activity)

    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = activity.viewModel
        FlowUtils.asFlow(viewModel.feedItems).collect(DiscardCollector.INSTANCE)
    }
}
