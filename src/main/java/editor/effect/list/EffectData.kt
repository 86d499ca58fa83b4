/*
 * Holds one effect row's label, icon resource and highlight state.
 */
package editor.effect.list

import recycler.ListItem

data class EffectData(
    override val id: String,
    val name: String,
    val icon: Int,
    val isSelected: Boolean = false
) : ListItem
