package app.video.thumbnail

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import app.media.RetrieverCompat

/**
 * Owns one MediaMetadataRetriever bound to videoUri. Callers pass milliseconds, and each getter
 * multiplies by 1000 because the retriever works in microseconds; 1500 ms becomes 1,500,000 µs.
 */
class VideoFrameExtractor(
  private val context: Context,
  val videoUri: Uri,
) {

  private val retriever: MediaMetadataRetriever = MediaMetadataRetriever()

  init {
    // The source is set at construction, so every getter reads this URI; setDataSource throws if
    // the source cannot be opened.
    retriever.setDataSource(context, videoUri)
  }

  /**
   * Extracts the closest frame at the specified [timeMs] without scaling.
   *
   * @param timeMs The time in milliseconds at which to extract the frame.
   * @return A [Bitmap] containing the extracted frame, or null if extraction fails.
   */
  fun getFrameAtTimeClosest(timeMs: Long): Bitmap? =
    retriever.getFrameAtTime(
      timeMs * 1000,
      MediaMetadataRetriever.OPTION_CLOSEST
    )

  /**
   * Extracts the sync frame at or before the specified [timeMs] without scaling.
   *
   * @param timeMs The time in milliseconds at which to extract the frame.
   * @return A [Bitmap] containing the extracted frame, or null if extraction fails.
   */
  fun getFrameAtTimePrevious(timeMs: Long): Bitmap? =
    retriever.getFrameAtTime(
      timeMs * 1000,
      MediaMetadataRetriever.OPTION_PREVIOUS_SYNC
    )

  /**
   * Extracts a frame at the specified [timeMs] and scales it to the provided dimensions.
   *
   * @param width Target width of the output Bitmap.
   * @param height Target height of the output Bitmap.
   * @param timeMs The time in milliseconds at which to extract the frame.
   * @return A scaled [Bitmap], or null if extraction fails.
   */
  fun getScaledFrameAtTime(width: Int, height: Int, timeMs: Long): Bitmap? =
    RetrieverCompat.getScaledFrameAtTime(
      retriever,
      timeMs * 1000,
      width,
      height
    )

  /**
   * Extracts a frame at the specified [timeMs] scaled to the given dimensions
   * through [RetrieverCompat.getScaledFrameAtTimeClosest].
   *
   * @param width Desired width of the result.
   * @param height Desired height of the result.
   * @param timeMs The time in milliseconds at which to extract the frame.
   * @return A scaled [Bitmap], or null if extraction fails.
   */
  fun getScaledFrameAtTimeClosest(
    width: Int,
    height: Int,
    timeMs: Long
  ): Bitmap? =
    RetrieverCompat.getScaledFrameAtTimeClosest(
      retriever,
      timeMs * 1000,
      width,
      height
    )

  /**
   * Releases the underlying retriever.
   */
  fun release() {
    // Call once when finished with the extractor; it should not be used afterwards.
    retriever.release()
  }

  override fun equals(other: Any?): Boolean {
    // Only the URI path is compared, so URIs differing in scheme, authority or query but sharing a
    // path are equal.
    return other is VideoFrameExtractor && videoUri.path == other.videoUri.path
  }

  override fun hashCode(): Int {
    // Matches equals. A null path hashes to 0 through the nullable hashCode extension.
    return videoUri.path.hashCode()
  }
}
