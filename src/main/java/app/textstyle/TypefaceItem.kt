/*
 * List item holding a typeface and a selection flag, keyed by id; toString prints them under the
 * Data label.
 */
package app.textstyle

import android.graphics.Typeface
import recycler.ListItem

data class TypefaceItem @JvmOverloads constructor(
    override val id: String,
    val typeface: Typeface,
    val isSelected: Boolean = false
) : ListItem {

    override fun toString(): String {
        return "Data(id=$id, typeface=$typeface, isSelected=$isSelected)"
    }
}
