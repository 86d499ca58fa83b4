package video

import io.ixteto.ui.v2.feed.other_video_list.single.SingleVideoActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

suspend fun SingleVideoActivity.collectState() {
    // collectLatest cancels an unfinished warning handler when a newer state arrives.
    viewModel.eventFlow5.collectLatest(ShowWarningCoroutine(this, null) as suspend (Any?) -> Unit)
}

/** [collectState] in the form LoadVideosCoroutine launches it, a coroutine block (the continuation is unused). */
class LoadDetailCoroutine(
    private val activity: SingleVideoActivity,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = activity.collectState()
}
