/*
 * Lets a producer hand back meta, thumbnails and errors without knowing how they are delivered;
 * dispose defaults to a no-op.
 */
package com.fenriro.sdk.ve.thumbs

import android.graphics.Bitmap
import android.os.ParcelUuid
import com.fenriro.sdk.ve.thumbs.ThumbCollectorThread.ResultVideoThumbsMeta

internal interface VideoThumbsMessageSender {
    fun sendVideoThumbsMeta(result: ResultVideoThumbsMeta)
    fun sendThumbnails(data: Map<ParcelUuid, List<Bitmap?>>)
    fun sendError(error: Throwable)
    fun dispose() { /* Do nothing */
    }
}
