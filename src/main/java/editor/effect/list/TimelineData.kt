/*
 * Describes one timeline segment with its pixel width, fill color and effect.
 */
package editor.effect.list

import recycler.ListItem

data class TimelineData(
    override val id: String,
    val colorHex: String,
    val color: Int,
    val width: Int,
    val effectName: String,
    val effectDuration: Long
) : ListItem
