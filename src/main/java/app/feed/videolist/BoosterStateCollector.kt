package app.feed.videolist

import io.ixteto.ui.v2.feed.other_video_list.VideoListFragment
import kotlinx.coroutines.CoroutineScope
import io.ixteto.ui.v2.feed.other_video_list.boosterState
import kotlinx.coroutines.flow.collectLatest

/**
 * Drives the booster animation from boosterState; collectLatest drops an unfinished update when a
 * newer state arrives.
 */
class BoosterStateCollector(private val fragment: VideoListFragment): suspend (CoroutineScope) -> Unit {
    /** The form the Java launcher (VideoListObserverLauncher) builds it in; the continuation is unused. */
    constructor(fragment: VideoListFragment, completion: kotlin.coroutines.Continuation<*>?) : this(fragment)

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.boosterState.collectLatest(BoosterAnimationUpdater(fragment))
    }

}
