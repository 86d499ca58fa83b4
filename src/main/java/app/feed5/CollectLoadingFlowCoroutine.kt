/*
 * Collects eventFlow from the activity's viewModel through FlowUtils.collectWith, passing each
 * event to a WarningDialogCoroutine for the same activity; the scope argument is not used.
 */
package app.feed5

import flowutils.FlowUtils
import io.ixteto.ui.v2.feed.other_video_list.cydavik.CydaVikVideoListActivity
import kotlinx.coroutines.CoroutineScope

class CollectLoadingFlowCoroutine(private val activity: CydaVikVideoListActivity) : suspend (CoroutineScope) -> Unit {
    /** The form the Java launcher (ActivityLoadCoroutine) builds it in; the continuation is unused. */
    constructor(activity: CydaVikVideoListActivity, completion: kotlin.coroutines.Continuation<*>?) : this(activity)

    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = activity.viewModel
        // The cast is unchecked, so the element type of eventFlow is not verified at this point.
        @Suppress("UNCHECKED_CAST")
        FlowUtils.collectWith(viewModel.eventFlow, WarningDialogCoroutine(activity, null) as suspend (Any?) -> Unit)
    }
}
