/*
 * Returns a quarter of the display width, so 1080 px gives 270.
 */
package app.gallery.ui

import app.display.DisplayUtils

object ColumnWidthProvider : () -> Int {
    override fun invoke(): Int {
        return DisplayUtils.displayMetrics.widthPixels / 4
    }
}
