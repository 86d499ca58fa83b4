/*
 * Allocates an ARGB_8888 bitmap starting at 720 by 1280 pixels and clears it before returning,
 * looping until one allocation succeeds.
 */
package screen

import android.graphics.Bitmap

object BitmapAllocator : Function0<Bitmap> {
    // On out-of-memory, first retry after a GC, then keep halving the size.
    override fun invoke(): Bitmap {
        val config = Bitmap.Config.ARGB_8888
        val clearBlock = BitmapClearBlock
        var gcAttempted = false
        var success = false
        var divisor = 1
        var result: Bitmap? = null
        while (!success) {
            val w = 720 / divisor
            val h = 1280 / divisor
            try {
                val bitmap = Bitmap.createBitmap(w, h, config)
                clearBlock(bitmap)
                result = bitmap
                success = true
            } catch (e: OutOfMemoryError) {
                if (!gcAttempted) {
                    System.gc()
                    gcAttempted = true
                } else {
                    // Doubling the divisor halves both sides each time: 720x1280, then 360x640,
                    // then 180x320, with integer division rounding down.
                    divisor = divisor shl 1
                }
            }
        }
        // The loop exits only after result has been set, so the non-null assertion holds here.
        return result!!
    }
}
