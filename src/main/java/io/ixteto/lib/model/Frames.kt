package io.ixteto.lib.model

import android.graphics.Bitmap
import android.net.Uri

/** Whether a timeline frame shows the nearest sync frame or the exact (closest) frame. */
enum class FrameState { SYNC, CLOSEST }

/**
 * One thumbnail of a clip on the editing timeline: its picture, its width and where it starts on
 * the strip ([startX]), the clip time it stands for and the time of the frame it shows.
 */
data class Frame(
    val frameBitmap: Bitmap,
    val frameWidth: Float,
    val startX: Float,
    val framePosition: Long,
    val frameNearestPosition: Long,
    val frameState: FrameState,
) {
    val bitmap: Bitmap get() = frameBitmap
    val coordinate: Float get() = startX
    val width: Float get() = frameWidth
}

/** The thumbnails of one clip ([id], at [videoUri]) on the timeline, and whether it is the selected clip. */
data class SegmentThumbnail(
    val id: String,
    val videoUri: Uri,
    val isSelected: Boolean,
    val frames: List<Frame>,
) {
    val selected: Boolean get() = isSelected
}

/** A sync frame read from a clip at [offset] milliseconds. */
data class SyncFrame(
    val offset: Long,
    val frameBitmap: Bitmap,
    val videoFrameUri: Uri,
) {
    /** The clip the frame was read from (SyncFrameFilter matches the strips by it). */
    val videoUri: Uri get() = videoFrameUri
    val timeMs: Long get() = offset
    val bitmap: Bitmap get() = frameBitmap
}
