/*
 * Builds the thumbnail strip for all videos and publishes it to mutableThumbnails.
 * getTotalDurationMs() serves as the time span of one frame. For each video it works out the frame
 * count and the width of the last frame. It then picks each frame's bitmap from that segment's
 * cached bitmap map: an exact hit, the nearest key, the first entry for slideshows, or none.
 * Frames are laid end to end in x across all videos.
 */
package app.editor2

import android.graphics.Bitmap
import com.fenriro.sdk.core.domain.VideoSourceType
import io.ixteto.lib.model.Frame
import io.ixteto.lib.model.FrameState
import io.ixteto.lib.model.SegmentThumbnail

internal class ThumbnailLoader(
    private val editor: EditorViewModel,
) {
    suspend fun load() {
        val videos = editor.getVideos()
        // An empty video list returns without publishing, so the previous thumbnails stay.
        if (videos.isEmpty()) {
            return
        }

        // Each pair is (width of the last frame, frame count). With a 1000 ms span, a 3000 ms
        // video gives 3 frames with a full-width last frame. A 3500 ms video gives 4 frames, the
        // last being 500 times getMsPerPixel() pixels wide, truncated.
        val segments = videos.map { video ->
            if (video.durationMs() % editor.getTotalDurationMs() == 0L) {
                editor.timeline.frameWidth() to video.durationMs() / editor.getTotalDurationMs()
            } else {
                val positionMs = video.durationMs() % editor.getTotalDurationMs()
                val partialDurationMs = (editor.getMsPerPixel() * positionMs).toInt()
                partialDurationMs to video.durationMs() / editor.getTotalDurationMs() + 1
            }
        }

        val allFrames = mutableListOf<Frame>()
        val videoThumbnails = mutableListOf<SegmentThumbnail>()

        videos.forEachIndexed { i, video ->
            val (partialDurationMs, totalFrames) = segments[i]

            val frames = mutableListOf<Frame>()

            val segmentUri = video.uri
            // Cached bitmaps are matched to the video by URI path. If nothing matches, every frame
            // of this video goes to SYNC without a bitmap.
            val metaData = editor.segments.find { it.uri.path == segmentUri.path }

            for (j in 0 until totalFrames) {
                // Frame j begins j spans after the video's startMs and is sampled at the middle of
                // its span. For example, span 1000, startMs 200 and j 2 give 2200, then 2700.
                val globalFramePositionMs = j * editor.getTotalDurationMs() + video.startMs
                val framePositionMs = globalFramePositionMs + (editor.getTotalDurationMs() / 2)

                var frameBitmap: Bitmap?
                var framePosition: Long
                var frameState: FrameState

                val bitmapsMap = metaData?.bitmaps
                // With no cached bitmaps, the frame waits in SYNC at its own sample time and is
                // drawn with the placeholder until filled.
                if (bitmapsMap.isNullOrEmpty()) {
                    frameState = FrameState.SYNC
                    frameBitmap = null
                    framePosition = framePositionMs
                } else {
                    // Slideshow segments reuse the map's first entry for every frame and mark it
                    // final (CLOSEST).
                    if (video.sourceType == VideoSourceType.SLIDESHOW.name) {
                        val closestSlide = bitmapsMap.entries.firstOrNull()
                        frameBitmap = closestSlide?.value ?: editor.timeline.placeholderBitmap()
                        frameState = FrameState.CLOSEST
                        framePosition = framePositionMs
                    } else {
                        val frame = bitmapsMap[framePositionMs]
                        // The frame stays SYNC unless the exact time is cached, so nearest-key
                        // bitmaps can later be replaced by SyncFrameFilter, which only touches
                        // SYNC frames.
                        frameState = FrameState.SYNC

                        framePosition = framePositionMs

                        // ceilingKey and floorKey return the nearest cached times at or above and
                        // at or below the sample time.
                        var ceilKey = bitmapsMap.ceilingKey(framePositionMs)
                        val floorKey = bitmapsMap.floorKey(framePositionMs)

                        if (frame == null) {
                            if (ceilKey == null && floorKey == null) {
                                frameBitmap = bitmapsMap.entries.firstOrNull()?.value
                                    ?: editor.timeline.placeholderBitmap()
                                framePosition = bitmapsMap.entries.firstOrNull()?.key ?: 0
                            } else if (ceilKey == null || floorKey == null) {
                                if (ceilKey != null) {
                                    framePosition = ceilKey
                                    frameBitmap = bitmapsMap[framePosition]
                                } else {
                                    frameBitmap = null
                                }
                                if (floorKey != null) {
                                    framePosition = floorKey
                                    frameBitmap = bitmapsMap[framePosition]
                                }
                            } else {
                                // Picks the closer key, with ties going to the floor. For example,
                                // a sample at 2500 with keys 2000 and 2800 uses 2800, because 500
                                // > 300.
                                if (framePositionMs - floorKey > ceilKey - framePositionMs) {
                                    framePosition = ceilKey
                                    frameBitmap = bitmapsMap[framePosition]
                                } else {
                                    framePosition = floorKey
                                    frameBitmap = bitmapsMap[framePosition]
                                }
                            }
                        } else {
                            frameBitmap = frame
                            frameState = FrameState.CLOSEST
                        }
                    }
                }

                // Only the last frame of each video takes the partial width computed in segments.
                val frameWidth = if (j == totalFrames - 1) {
                    partialDurationMs
                } else {
                    editor.timeline.frameWidth()
                }

                // startX continues from the previously built frame, even across videos. The very
                // first frame starts at the timeline width in pixels, so the strip begins offset
                // by that width.
                val startAt = allFrames.lastOrNull()?.let { prevFrame ->
                    prevFrame.startX + prevFrame.frameWidth
                } ?: editor.timelineWidthPx.value.toFloat()

                // framePosition keeps the sample time and frameNearestPosition the time of the
                // bitmap actually used, which is the pair SyncFrameFilter compares.
                val currentFrame = Frame(
                    frameBitmap = frameBitmap ?: editor.timeline.placeholderBitmap(),
                    frameWidth = frameWidth,
                    startX = startAt,
                    framePosition = framePositionMs,
                    frameNearestPosition = framePosition,
                    frameState = frameState
                )
                allFrames.add(currentFrame)
                frames.add(currentFrame)
            }

            videoThumbnails.add(
                SegmentThumbnail(
                    id = video.id,
                    videoUri = segmentUri,
                    isSelected = video.id == editor.getSelectedSegmentId(),
                    frames = frames
                )
            )
        }

        // Published once, after every video's thumbnail is built.
        editor.mutableThumbnails.value = videoThumbnails
    }
}
