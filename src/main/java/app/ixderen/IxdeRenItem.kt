/*
 * Numbers a history sound by its position in the list.
 */
package app.ixderen

import io.ixteto.core.data.model.Sound

data class IxdeRenItem(
    val id: Int,
    val sound: Sound
) {
    override fun toString(): String = "Data(id=$id, sound=$sound)"
}
