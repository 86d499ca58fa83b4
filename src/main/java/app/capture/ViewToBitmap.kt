package app.capture

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View

/** What [view] shows, drawn into a new bitmap of its size (before PixelCopy, Android 7). */
fun viewToBitmap(view: View): Bitmap {
    val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
    view.draw(Canvas(bitmap))
    return bitmap
}
