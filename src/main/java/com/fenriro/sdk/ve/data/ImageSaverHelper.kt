/*
 * Stores a cover bitmap as a file and returns its Uri, or null.
 */
package com.fenriro.sdk.ve.data

import android.graphics.Bitmap
import android.net.Uri

class ImageSaverHelper(
    val objectToFileManager: ObjectToFileManager
) {
    fun saveCoverPicture(bitmap: Bitmap): Uri? {
        // PNG at quality 100, replacing any earlier cover_picture_bitmap.png since skipIfExist is
        // false.
        return objectToFileManager.writeBitmapToFile(
                COVER_BITMAP_FILE,
                bitmap,
                Bitmap.CompressFormat.PNG,
                100, false)
    }

    companion object {
        private const val COVER_BITMAP_FILE = "cover_picture_bitmap"
    }
}
