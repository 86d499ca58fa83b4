package app.display

/** [dp] density-independent pixels in whole pixels (DisplayUtils.dpToPx). */
fun dpToPx(dp: Int): Int = DisplayUtils.dpToPx(dp)
