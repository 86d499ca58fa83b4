package app.feed5

import flowutils.FlowUtils
import io.ixteto.ui.v2.feed.other_video_list.cydavik.CydaVikVideoListActivity
import kotlinx.coroutines.CoroutineScope

/**
 * Mirrors isLoading from searchPick1stViewModel into the activity's loading display.
 */
class CollectLoadingStateCoroutine(private val activity: CydaVikVideoListActivity) : suspend (CoroutineScope) -> Unit {
    /** The form the Java launcher (ActivityLaunchCoroutine) builds it in; the continuation is unused. */
    constructor(activity: CydaVikVideoListActivity, completion: kotlin.coroutines.Continuation<*>?) : this(activity)

    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = activity.searchPick1stViewModel
        FlowUtils.collectWith(viewModel.isLoading, ShowLoadingReference(activity))
    }
}
