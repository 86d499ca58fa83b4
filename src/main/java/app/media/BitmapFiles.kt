package app.media

import android.content.Context
import android.graphics.Bitmap
import java.io.File
import util.convertBitmapToFile

/** Saves a bitmap (the export's cover frame) as an image file of the app's own. */
object BitmapFiles {
    fun save(context: Context, bitmap: Bitmap): File = context.convertBitmapToFile(bitmap)
}
