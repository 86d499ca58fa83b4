package photoeditor

import android.view.ViewGroup
import android.widget.ImageView
import io.ixteto.lib.element.PhotoEditorView

/** A sticker to place over the video: its image view, moved by [touchHandler]. */
class StickerGraphic(
    photoEditorView: PhotoEditorView,
    touchHandler: MultiTouchHandler,
    private val state: EditorState,
    private val layout: ViewGroup
) {
    val imageView: ImageView? = ImageView(photoEditorView.context).apply {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        setOnTouchListener(touchHandler)
    }
}
