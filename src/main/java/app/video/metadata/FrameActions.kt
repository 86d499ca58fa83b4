package app.video.metadata

import android.graphics.Bitmap
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.editor.action.AddVideoFrame
import app.editor.action.AddVideoSegment
import app.editor.action.CacheVideoFrame
import app.editor.action.FrameAction
import app.editor.action.RemoveSegmentMetaData

/**
 * The store's frame actions (the camera's effect collector sends them): a recorded clip's first
 * frame is kept until its frames are read; a clip's frames are read, and a clip picked from the
 * gallery ([AddVideoFrame.triggerAddSegment]) goes on to the camera as a segment; a deleted clip's
 * frames go.
 */
fun VideoMetadataStore.dispatch(action: FrameAction) {
    when (action) {
        is CacheVideoFrame -> for (frame in action.frames) {
            val (id, bitmap) = frame as Pair<*, *>
            if (id is String && bitmap is Bitmap) firstFrames[id] = bitmap
        }
        is AddVideoFrame -> {
            val info = action.videoInfo
            firstFrames.remove(info.id)?.let { cacheInMemory(info.uri, 0L, it) }
            // Coarse frames first, then finer ones once they are read (RetryAction).
            @Suppress("UNCHECKED_CAST")
            viewModelScope.launch(block = ThumbnailCaptureLambda(this, info, null) as suspend CoroutineScope.() -> Unit)
            if (action.triggerAddSegment) {
                recordChannel.trySend(AddVideoSegment(info, action.galleryType, action.videoRatio, action.totalDuration))
            }
        }
        is RemoveSegmentMetaData -> removeVideoJob(action.segmentId)
    }
}

/** The music detail's used sound (AddMusicEffects) and the music sheet's reset (ResetToDefaultEffects) go to the camera. */
fun VideoMetadataStore.dispatch(action: Any) {
    recordChannel.trySend(action)
}
