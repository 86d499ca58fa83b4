/*
 * Emits a SyncFrame built from a frame's offset, bitmap and uri on the store's eventFlow while
 * holding pendingGateB. The class below wraps that call as a suspend lambda and ignores its scope
 * argument.
 */
package app.video.metadata

import android.graphics.Bitmap
import android.net.Uri
import io.ixteto.lib.model.SyncFrame

internal suspend fun VideoMetadataStore.emitSyncFrameJob(
    videoFrameUri: Uri,
    videoFrameBitmap: Bitmap,
    frameOffset: Long
) {
    // The gate stays held for the whole emit, even if it suspends, and finally releases it when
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

/** The emit as the frame collector launches it in the store's scope. */
class EmitSyncFrameJob(
    private val store: VideoMetadataStore,
    private val uri: Uri,
    private val bitmap: Bitmap,
    private val offset: Long,
    continuation: Any?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = store.emitSyncFrameJob(uri, bitmap, offset)
}
