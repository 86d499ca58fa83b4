/*
 * Derives a size from a ratio at a given width and truncates the height. For example, a 16:9 ratio
 * at width 720 gives 720x405.
 */
package app.inbox2

import android.util.Size

import io.ixteto.data.model.VideoRatio

fun VideoRatio.calculateSize(
  width: Int = 720,
): Size {
  return Size(
    width,
    (width.toFloat() / widthRatio * heightRatio).toInt()
  )
}
