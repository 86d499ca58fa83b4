package util

import android.content.Context
import android.graphics.Bitmap
import java.io.File
import java.io.FileOutputStream

/** Writes [bitmap] as a JPEG into a new file in the cache directory and returns that file. */
fun Context.convertBitmapToFile(bitmap: Bitmap): File {
    val file = File.createTempFile("thumbnail_", ".jpg", cacheDir)
    FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
    return file
}
