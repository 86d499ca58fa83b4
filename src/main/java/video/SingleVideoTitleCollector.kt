package video

import io.ixteto.ui.v2.feed.other_video_list.single.SingleVideoActivity
import io.ixteto.core.data.model.feed.FeedEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.asSharedFlow

suspend fun SingleVideoActivity.collectTitle() {
    // Shared flows never complete, so this suspends until the caller is cancelled.
    viewModel.refreshEventsFlow.asSharedFlow().collect(SingleVideoTitleCollector(this, 10))
}

/** [collectTitle] in the form LoadVideosCoroutine launches it, a coroutine block (the continuation is unused). */
class LoadFeedCoroutine(
    private val activity: SingleVideoActivity,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = activity.collectTitle()
}

/** The single-video screen's collector of the feed it shows (kind 10): the screen's title is the feed's text. */
class SingleVideoTitleCollector(private val activity: SingleVideoActivity, private val kind: Int) : FlowCollector<FeedEntity> {
    override suspend fun emit(value: FeedEntity) {
        if (kind == 10) activity.title = value.content
    }
}
