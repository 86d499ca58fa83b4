package app.video.metadata

import io.ixteto.lib.model.VideoInfo
import kotlinx.coroutines.CoroutineScope

class RetryAction(
    private val store: VideoMetadataStore,
    private val scope: CoroutineScope,
    private val info: VideoInfo,
    private val mode: Int,
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        // Relaunches the frame job; a non-zero mode chains one more relaunch once it completes
        when (mode) {
            // Mode 0 relaunches once with 33 ms and chains nothing further.
            0 -> store.launchFrameJob(scope, info, 33L)
            else -> store.launchFrameJob(scope, info, 1000L).invokeOnCompletion(RetryAction(store, scope, info, 0))
        }
    }
}
