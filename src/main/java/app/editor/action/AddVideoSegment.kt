/*
 * EditorAction value with AddVideoFrame's fields except triggerAddSegment, and with no defaults.
 */
package app.editor.action

import io.ixteto.data.model.VideoRatio
import io.ixteto.lib.model.VideoInfo

data class AddVideoSegment(
    val videoInfo: VideoInfo,
    val galleryType: String,
    val videoRatio: VideoRatio?,
    val totalDuration: Long
): EditorAction
