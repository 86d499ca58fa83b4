package app.trimming

import android.graphics.Bitmap
import app.ui.thumbnail.VideoCoverItem

/** Gives a thumbnail row its frame (R8 group, [kind] 1: the upload preview's frame strip). */
class ThumbnailMapper(private val kind: Int, private val bitmap: Bitmap) : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = (item as? VideoCoverItem)?.copy(bitmap = bitmap) ?: item
}
