package video

import io.ixteto.ui.v2.feed.other_video_list.single.SingleVideoActivity
import kotlinx.coroutines.flow.collectLatest

suspend fun SingleVideoActivity.collectState() {
    // collectLatest cancels an unfinished warning handler when a newer state arrives.
    viewModel.eventFlow5.collectLatest(ShowWarningCoroutine(this, null) as suspend (Any?) -> Unit)
}
