/*
 * An immutable list item for one filter: its id, name, LUT file path, optional preview and
 * selection flag.
 */
package app.filter

import android.graphics.Bitmap
import recycler.ListItem

data class FilterData(
    override val id: String,
    val name: String,
    val lutFilePath: String,
    val previewBitmap: Bitmap?,
    val isSelected: Boolean = false
) : ListItem {
    /**
     * Returns a copy that differs only in the selection flag and leaves the receiver unchanged.
     */
    fun withSelected(selected: Boolean) =
        FilterData(
            id,
            name,
            lutFilePath,
            previewBitmap,
            selected
        )
}
