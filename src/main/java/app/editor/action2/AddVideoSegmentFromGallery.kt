/*
 * Editor action holding a gallery video's info, gallery type, optional ratio and total duration;
 * both flags default to true.
 */
package app.editor.action2

import io.ixteto.data.model.VideoRatio
import io.ixteto.lib.model.VideoInfo

data class AddVideoSegmentFromGallery(
    val videoInfo: VideoInfo,
    val galleryType: String,
    val videoRatio: VideoRatio?,
    val isRebindProgress: Boolean = true,
    val jumpToStopAnimation: Boolean = true,
    val totalDuration: Long,
) : EditorAction
