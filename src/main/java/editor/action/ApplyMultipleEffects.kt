/*
 * Editor action carrying a list of effect timelines to apply.
 */
package editor.action

import editor.effect.list.TimelineData as EffectTimeline

data class ApplyMultipleEffects(
    val timelines: MutableList<EffectTimeline>
) : EditorAction
