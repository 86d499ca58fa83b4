/*
 * Receives what VideoThumbsMessageHandler dispatches on its thread; errors are ignored unless an
 * implementer overrides the error method.
 */
package com.fenriro.sdk.ve.thumbs

import android.graphics.Bitmap
import android.os.ParcelUuid
import com.fenriro.sdk.ve.thumbs.ThumbCollectorThread.ResultVideoThumbsMeta

internal interface VideoThumbsMessageConsumer {
    fun handleVideoThumbsMeta(result: ResultVideoThumbsMeta)

    fun handleThumbnails(data: Map<ParcelUuid, List<Bitmap?>>)

    fun handleVideoThumbsCollectionError(error: Throwable) { /* Do nothing */
    }

}
