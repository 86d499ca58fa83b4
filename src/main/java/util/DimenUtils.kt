package util

import android.content.Context
import androidx.annotation.DimenRes

/** Dimension lookups under the name the AR sheet uses. */
object DimenUtils {
    fun getDimenPx(@DimenRes id: Int, context: Context): Int = dimensionPixelSize(id, context)
}
