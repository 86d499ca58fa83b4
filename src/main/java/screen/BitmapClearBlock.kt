/*
 * Fills the whole bitmap with color 0, which is fully transparent, by drawing through a Canvas
 * bound to it.
 */
package screen

import android.graphics.Bitmap
import android.graphics.Canvas

object BitmapClearBlock : Function1<Bitmap, Unit> {
    override fun invoke(bitmap: Bitmap) {
        Canvas(bitmap).drawColor(0)
    }
}
