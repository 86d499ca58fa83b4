package com.fenriro.sdk.ve.slideshow

import android.graphics.Bitmap
import android.util.Size

/**
 * Fits a slide into a frame of the given size.
 */
fun interface Scaler {
    fun scale(source: Bitmap, frameSize: Size): Bitmap
}
