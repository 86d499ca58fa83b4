package app.feed.videolist

import io.ixteto.ui.v2.feed.other_video_list.VideoListFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

/**
 * Collects the view model's links flow with collectLatest, so a newer emission cancels the
 * LinksAction still handling the previous one.
 */
class FeedStateCollector(private val fragment: VideoListFragment): suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.links.collectLatest(LinksAction(fragment))
    }

}
