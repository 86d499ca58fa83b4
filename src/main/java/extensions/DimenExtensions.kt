package extensions

import android.content.Context

/** This dimension resource's size in whole pixels. */
fun Int.dimenToPx(context: Context): Int = context.resources.getDimensionPixelSize(this)

/** [dimenToPx] under the name some callers give it. */
fun Int.dimenPx(context: Context): Int = dimenToPx(context)
