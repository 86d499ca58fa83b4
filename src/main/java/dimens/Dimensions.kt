package dimens

import android.content.Context

/** The dimension [dimenRes] in whole pixels. */
fun getDimensionPx(dimenRes: Int, context: Context): Int = context.resources.getDimensionPixelSize(dimenRes)

object Dimensions {

    /** The dimension [dimenRes] in whole pixels. */
    @JvmStatic
    fun pixelSize(dimenRes: Int, context: Context): Int = getDimensionPx(dimenRes, context)
}
