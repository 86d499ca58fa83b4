/*
 * List item pairing a bitmap preview with a color int and a selection flag, keyed by id; toString
 * prints them under the Data label.
 */
package app.textstyle

import android.graphics.Bitmap
import recycler.ListItem

data class BitmapColorItem @JvmOverloads constructor(
    override val id: String,
    val bitmap: Bitmap,
    val color: Int,
    val isSelected: Boolean = false
) : ListItem {

    override fun toString(): String {
        return "Data(id=$id, bitmap=$bitmap, color=$color, isSelected=$isSelected)"
    }
}
