package app.video.metadata

import io.ixteto.lib.model.VideoInfo

internal suspend fun VideoMetadataStore.loadVideoUriJob(
    videoInfo: VideoInfo, sync1sMs: Long
) {
    // Serializes frame loads so only one runs at a time.
    pendingGateA.lock()
    try {
        loadFrame(videoInfo.uri, sync1sMs)
    } finally {
        pendingGateA.unlock()
    }
}
