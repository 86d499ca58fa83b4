/*
 * Pairs a bitmap with the URL it is to be uploaded to.
 */
package app.video

import android.graphics.Bitmap

data class ThumbnailParams(
    val thumbnailUploadUrl: String,
    val bitmap: Bitmap,
) {
    override fun toString(): String = "Params(thumbnailUploadUrl=$thumbnailUploadUrl, bitmap=$bitmap)"
}
