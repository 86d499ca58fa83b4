/*
 * Wraps a possibly null bitmap that the thumbnail flow emits as its result.
 */
package app.video

import android.graphics.Bitmap

data class BitmapResult(
    val bitmap: Bitmap?,
) {
    override fun toString(): String = "Result(bitmap=$bitmap)"
}
