package video

import io.ixteto.ui.v2.feed.other_video_list.single.SingleVideoActivity
import kotlinx.coroutines.flow.asSharedFlow

suspend fun SingleVideoActivity.collectTitle() {
    // Shared flows never complete, so this suspends until the caller is cancelled.
    viewModel.refreshEventsFlow.asSharedFlow().collect(SingleVideoTitleCollector(this, 10))
}
