/*
 * Carries a clip's info, its frames, the chosen ratio, gallery type and total duration as one
 * ratio-selection action.
 */
package app.trimming

import io.ixteto.data.model.VideoRatio
import io.ixteto.lib.model.VideoInfo

internal data class AddToGlobalMetaVideoFrame(
    val videoInfo: VideoInfo,
    val frames: List<Any>,
    val videoRatio: VideoRatio,
    val galleryType: String,
    val totalDuration: Long,
) : RatioSelectionAction
