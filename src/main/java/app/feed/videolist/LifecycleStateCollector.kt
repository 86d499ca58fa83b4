package app.feed.videolist

import androidx.lifecycle.Lifecycle
import gc.CoroutineSupport
import io.ixteto.ui.v2.feed.other_video_list.VideoListFragment
import kotlinx.coroutines.CoroutineScope

class LifecycleStateCollector(private val fragment: VideoListFragment): suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Runs OtherProfileListener while the fragment is at least CREATED, restarting it each
        // time the lifecycle re-enters that state.
        CoroutineSupport.repeatOnLifecycle(fragment, Lifecycle.State.CREATED, OtherProfileListener(fragment))
    }

}
