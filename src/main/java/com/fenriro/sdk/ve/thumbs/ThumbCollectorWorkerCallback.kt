/*
 * Receives each collected thumbnail by range uuid and index; the bitmap may be null.
 */
package com.fenriro.sdk.ve.thumbs

import android.graphics.Bitmap
import android.os.ParcelUuid

interface ThumbCollectorWorkerCallback {
    fun handleThumbnailResult(uuid: ParcelUuid, index: Int, bitmap: Bitmap?)
}
