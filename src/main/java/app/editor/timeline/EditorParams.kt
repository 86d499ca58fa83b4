/*
 * Pairs the source videos with the timeline entries that TimedEffectsFlow turns into timed
 * effects, printed under the label Params.
 */
package app.editor.timeline

import editor.effect.list.TimelineData
import io.ixteto.lib.model.VideoInfo

data class EditorParams(
    val videos: List<VideoInfo>,
    val timeline: List<TimelineData>
) {
    override fun toString(): String = "Params(videos=$videos, timeline=$timeline)"
}
