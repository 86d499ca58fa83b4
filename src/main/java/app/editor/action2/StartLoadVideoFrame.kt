package app.editor.action2

import io.ixteto.lib.model.VideoInfo
import kw.k_2

/**
 * Video action that starts frame loading for this video, carrying tempFrame alongside.
 */
data class StartLoadVideoFrame(
    val videoInfo: VideoInfo,
    val tempFrame: k_2,
) : VideoAction
