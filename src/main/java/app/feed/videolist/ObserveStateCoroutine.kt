package app.feed.videolist

import androidx.databinding.r_2

import io.ixteto.ui.v2.feed.other_video_list.VideoListFragment

import kotlinx.coroutines.CoroutineScope

class ObserveStateCoroutine(private val fragment: VideoListFragment) :
        suspend (CoroutineScope) -> Unit {

    /** The form the Java launcher (VideoListObserverLauncher) builds it in; the continuation is unused. */
    constructor(fragment: VideoListFragment, completion: kotlin.coroutines.Continuation<*>?) : this(fragment)

    /**
     * Suspends while the view model's state flow is collected.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.stateFlow().collect(r_2(fragment, 9))
    }
}
