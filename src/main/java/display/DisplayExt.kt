package display

import android.content.res.Resources
import android.util.DisplayMetrics

/** The screen's display metrics. */
val displayMetrics: DisplayMetrics
    get() = Resources.getSystem().displayMetrics

/** This many density-independent pixels in whole pixels. */
val Int.dpToPx: Int
    get() = (this * displayMetrics.density).toInt()
