/*
 * Maps a TimelineData item to its effectName string.
 */
package app.editor

import editor.effect.list.TimelineData

internal object ValueSelector : Function1<TimelineData, String> {
    override fun invoke(it: TimelineData): String = it.effectName
}
