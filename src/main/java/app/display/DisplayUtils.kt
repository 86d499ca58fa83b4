/*
 * Converts dp to pixels with the system display density, truncating any fraction toward zero.
 */
package app.display

import android.content.res.Resources
import android.util.DisplayMetrics

object DisplayUtils {
    @JvmField
    val displayMetrics: DisplayMetrics = Resources.getSystem().displayMetrics

    @JvmStatic
    fun dpToPx(dp: Int): Int {
        return (dp * displayMetrics.density).toInt()
    }
}
