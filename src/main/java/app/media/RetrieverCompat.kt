package app.media

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.os.Build

/** Scaled frames of a video: MediaMetadataRetriever's scaling call, or a scaled copy before API 27. */
object RetrieverCompat {

    /** The sync frame nearest [timeUs], scaled to fit [width] by [height]. */
    @JvmStatic
    fun getScaledFrameAtTime(retriever: MediaMetadataRetriever, timeUs: Long, width: Int, height: Int): Bitmap? =
        frame(retriever, timeUs, MediaMetadataRetriever.OPTION_CLOSEST_SYNC, width, height)

    /** The frame nearest [timeUs], sync or not, scaled to fit [width] by [height]. */
    @JvmStatic
    fun getScaledFrameAtTimeClosest(retriever: MediaMetadataRetriever, timeUs: Long, width: Int, height: Int): Bitmap? =
        frame(retriever, timeUs, MediaMetadataRetriever.OPTION_CLOSEST, width, height)

    private fun frame(retriever: MediaMetadataRetriever, timeUs: Long, option: Int, width: Int, height: Int): Bitmap? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            retriever.getScaledFrameAtTime(timeUs, option, width, height)
        } else {
            retriever.getFrameAtTime(timeUs, option)?.let { fit(it, width, height) }
        }

    private fun fit(src: Bitmap, width: Int, height: Int): Bitmap {
        val scale = minOf(width.toFloat() / src.width, height.toFloat() / src.height)
        return Bitmap.createScaledBitmap(src, maxOf(1, (src.width * scale).toInt()), maxOf(1, (src.height * scale).toInt()), true)
    }
}
