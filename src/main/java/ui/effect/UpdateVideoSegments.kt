/*
 * An editor effect carrying a list of video segment infos, compared by value.
 */
package ui.effect

data class UpdateVideoSegments(val videoSegments: List<io.ixteto.lib.model.VideoInfo>) : EditorEffect
