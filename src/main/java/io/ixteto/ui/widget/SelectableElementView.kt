package io.ixteto.ui.widget

import android.content.Context
import android.graphics.Bitmap
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import io.ixteto.lib.element.EditorType

/**
 * One element placed over the video (an emoji, a sticker or a rendered text) as its [bitmap];
 * [nameTag] names what it shows, for the analytics and the export.
 */
class SelectableElementView(
    context: Context,
    val bitmap: Bitmap,
    val nameTag: String?,
    val type: EditorType
) : FrameLayout(context) {

    val imageView: ImageView = ImageView(context).apply { setImageBitmap(bitmap) }

    init {
        addView(imageView, LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }
}
