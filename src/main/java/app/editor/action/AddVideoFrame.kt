/*
 * FrameAction value for a video, where only videoInfo is required; omitted fields default to
 * "video", a null ratio, false and 0.
 */
package app.editor.action

import io.ixteto.data.model.VideoRatio
import io.ixteto.lib.model.VideoInfo

data class AddVideoFrame(
    val videoInfo: VideoInfo,
    val galleryType: String = "video",
    val videoRatio: VideoRatio? = null,
    val triggerAddSegment: Boolean = false,
    val totalDuration: Long = 0L
): FrameAction
