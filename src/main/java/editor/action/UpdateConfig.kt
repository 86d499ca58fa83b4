/*
 * Editor action bundling video segments, ratio, typed timed effects and two flags:
 * isMuteOriginalMusic and hasChangedConfig.
 */
package editor.action

import io.ixteto.data.model.VideoRatio

data class UpdateConfig(
    val segments: MutableList<io.ixteto.lib.model.VideoInfo>,
    val ratio: VideoRatio,
    val typedEffects: MutableList<com.fenriro.sdk.ve.effects.TypedTimedEffect<*>>,
    val isMuteOriginalMusic: Boolean,
    val hasChangedConfig: Boolean
) : EditorAction
