/*
 * Holds one selectable list entry with an id, message text and optional color, and hashes all
 * three fields.
 */
package selection

import recycler.ListItem

data class SelectionItem(
    val color: Int?,
    override val id: String,
    val message: String
) : ListItem {

    override fun hashCode(): Int =
        (id.hashCode() * 31 + message.hashCode()) * 31 + (color?.hashCode() ?: 0)

    override fun toString(): String = "SelectionItem(id=$id, message=$message, color=$color)"
}
