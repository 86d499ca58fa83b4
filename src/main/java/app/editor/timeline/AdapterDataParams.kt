/*
 * Pairs the source videos with the frame slots whose thumbnails ThumbnailFrameFlow fills in,
 * printed under the label Params.
 */
package app.editor.timeline

import editor.effect.list.FrameData as FrameData2
import io.ixteto.lib.model.VideoInfo

data class AdapterDataParams(
    val videoList: List<VideoInfo>,
    val adapterData: List<FrameData2>
) {
    override fun toString(): String = "Params(videoList=$videoList, adapterData=$adapterData)"
}
