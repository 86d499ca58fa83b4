package app.thumbnail

import android.graphics.Bitmap

/** The thumbnail picker's effects on the upload screen. */
sealed interface SelectThumbnailEffect

/** A cover was picked ([value], the frame with its elements). */
class ThumbnailSelected(val value: Bitmap?) : SelectThumbnailEffect

/** The preview plays ([value] true: the play icon hides) or stops. */
class PlayButtonVisibility(val value: Boolean) : SelectThumbnailEffect

/** The frame strip's handle was touched: the preview stops to follow the drag. */
object ThumbnailDragStart
