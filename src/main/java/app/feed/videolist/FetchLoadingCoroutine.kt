package app.feed.videolist

import flows.collectValues

import io.ixteto.ui.v2.feed.other_video_list.VideoListFragment

import kotlinx.coroutines.CoroutineScope

class FetchLoadingCoroutine(private val fragment: VideoListFragment) :
        suspend (CoroutineScope) -> Unit {

    /** The form the Java launcher (VideoListObserverLauncher) builds it in; the continuation is unused. */
    constructor(fragment: VideoListFragment, completion: kotlin.coroutines.Continuation<*>?) : this(fragment)

    /**
     * Collects the view model's loading flow into LoadingStateHandler.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        collectValues(fragment.viewModel.loading, LoadingStateHandler(fragment))
    }
}
