package app.feed.videolist

import io.ixteto.ui.v2.feed.other_video_list.VideoListFragment
import kotlinx.coroutines.CoroutineScope
import io.ixteto.ui.v2.feed.other_video_list.links
import kotlinx.coroutines.flow.collectLatest

/**
 * Collects the view model's links flow with collectLatest, so a newer emission cancels the
 * BindLoadingTextCoroutine still handling the previous one.
 */
class FeedStateCollector(private val fragment: VideoListFragment): suspend (CoroutineScope) -> Unit {
    /** The form the Java launcher (VideoListObserverLauncher) builds it in; the continuation is unused. */
    constructor(fragment: VideoListFragment, completion: kotlin.coroutines.Continuation<*>?) : this(fragment)

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.links.collectLatest(BindLoadingTextCoroutine(fragment))
    }

}
