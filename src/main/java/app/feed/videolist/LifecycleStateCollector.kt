package app.feed.videolist

import androidx.lifecycle.Lifecycle
import support.CoroutineSupport
import io.ixteto.ui.v2.feed.other_video_list.VideoListFragment
import kotlinx.coroutines.CoroutineScope
import androidx.lifecycle.repeatOnLifecycle

class LifecycleStateCollector(private val fragment: VideoListFragment): suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Runs VideoListObserverLauncher while the fragment is at least CREATED, restarting it each
        // time the lifecycle re-enters that state.
        @Suppress("UNCHECKED_CAST")
        fragment.repeatOnLifecycle(Lifecycle.State.CREATED, VideoListObserverLauncher(fragment, null) as suspend CoroutineScope.() -> Unit)
    }

}
