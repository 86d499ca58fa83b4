/*
 * Applies one decoded sync frame to segment thumbnails in one of two modes. Mode 0 returns a copy
 * of the thumbnail in which each frame still in SYNC state takes the new bitmap in two cases. If
 * the bitmap lands exactly on the frame's position, the frame is also marked CLOSEST. If it is
 * only nearer than the current bitmap, the frame stays SYNC. Every other frame is kept unchanged.
 * Mode 1 is a predicate that tells whether a thumbnail belongs to the sync frame's video,
 * comparing URI paths.
 */
package app.editor2

import io.ixteto.lib.model.FrameState
import io.ixteto.lib.model.SegmentThumbnail
import io.ixteto.lib.model.SyncFrame
import kotlin.math.abs

internal class SyncFrameFilter(
    private val syncFrame: SyncFrame,
    private val mode: Int,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        return when (mode) {
            0 -> {
                val sourceThumbnail = value as SegmentThumbnail
                val updatedFrames = sourceThumbnail.frames.map { frame ->
                    if (frame.frameState == FrameState.SYNC) {
                        if (syncFrame.timeMs == frame.framePosition) {
                            // no need to find closest because we have it already
                            frame.copy(
                                frameBitmap = syncFrame.bitmap,
                                frameNearestPosition = syncFrame.timeMs,
                                frameState = FrameState.CLOSEST
                            )
                        } else {
                            // Both distances are absolute values. For example, a frame at 1000
                            // holding a bitmap from 1400 (diff 400) takes a sync frame from 900
                            // (diff 100) but stays SYNC.
                            val currentDiff = abs(frame.framePosition - frame.frameNearestPosition)
                            val newDiff = abs(syncFrame.timeMs - frame.framePosition)
                            // The comparison is strictly greater, so on a tie the existing bitmap
                            // is kept.
                            if (currentDiff > newDiff) {
                                // we have found 'closer' bitmap for this frame
                                frame.copy(
                                    frameBitmap = syncFrame.bitmap,
                                    frameNearestPosition = syncFrame.timeMs
                                )
                            } else {
                                frame
                            }
                        }
                    } else {
                        frame
                    }
                }
                sourceThumbnail.copy(frames = updatedFrames)
            }

            else -> {
                val sourceThumbnail = value as SegmentThumbnail
                // Only the paths are compared, so URIs that differ elsewhere but share a path
                // still match.
                sourceThumbnail.videoUri.path == syncFrame.videoUri.path
            }
        }
    }
}
