package util

import android.content.Context
import androidx.annotation.DimenRes

/** The celpick list's dimension helper. */
object AppUtils {
    /** The dimension [res] in whole pixels. */
    @JvmStatic
    fun dimenPx(@DimenRes res: Int, context: Context): Int = context.resources.getDimensionPixelSize(res)
}
