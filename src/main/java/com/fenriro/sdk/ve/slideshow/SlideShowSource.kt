package com.fenriro.sdk.ve.slideshow

import android.graphics.Bitmap
import android.net.Uri

/**
 * One slide of a slideshow and how long it is shown.
 */
sealed class SlideShowSource {
    data class Picture(val source: Bitmap, val durationMs: Long) : SlideShowSource()

    data class File(val source: Uri, val durationMs: Long) : SlideShowSource()
}
