/*
 * Loads one frame for a video's uri at a millisecond position while holding pendingGateA. The
 * class below wraps that call as a suspend lambda.
 */
package app.video.metadata

import io.ixteto.lib.model.VideoInfo

internal suspend fun VideoMetadataStore.loadVideoUriJob(
    videoInfo: VideoInfo, sync1sMs: Long
) {
    pendingGateA.lock()
    try {
        loadFrame(videoInfo.uri, sync1sMs)
    } finally {
        pendingGateA.unlock()
    }
}

/** One frame's load as the frame job's step lambda starts it. */
class LoadVideoUriJob(
    private val positionMs: Long,
    private val videoInfo: VideoInfo,
    private val store: VideoMetadataStore,
    continuation: Any?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * positionMs is the value passed as sync1sMs.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = store.loadVideoUriJob(videoInfo, positionMs)
}
