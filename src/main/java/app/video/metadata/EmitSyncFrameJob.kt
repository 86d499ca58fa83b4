package app.video.metadata

import android.graphics.Bitmap
import android.net.Uri
import io.ixteto.lib.model.SyncFrame

internal suspend fun VideoMetadataStore.emitSyncFrameJob(
    videoFrameUri: Uri,
    videoFrameBitmap: Bitmap,
    frameOffset: Long
) {
    // Emits one at a time, so two sync frames are never emitted concurrently; unlock still runs if
    // emit throws or is cancelled.
    pendingGateB.lock()
    try {
        val event = SyncFrame(
            offset = frameOffset,
            frameBitmap = videoFrameBitmap,
            videoFrameUri = videoFrameUri
        )
        eventFlow.emit(event)
    } finally {
        pendingGateB.unlock()
    }
}
