/*
 * Carries the possibly null bitmap that BitmapLoader emits to its flow.
 */
package app.playback

import android.graphics.Bitmap

data class BitmapResult(val bitmap: Bitmap?) {
    override fun toString(): String = "Result(bitmap=$bitmap)"
}
