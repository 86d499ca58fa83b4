package app.video.thumbnail

import app.display.DisplayUtils

/**
 * Provides half of the screen's pixel width, read from the display metrics on each call.
 */
object ScreenHalfWidthProvider : Function0<Float?> {
  /**
   * Never returns null despite the Float? type. For example, 1080 px wide yields 540f.
   */
  override fun invoke(): Float = DisplayUtils.displayMetrics.widthPixels / 2f
}
