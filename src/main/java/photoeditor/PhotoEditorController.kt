package photoeditor

import android.graphics.Bitmap
import android.view.View
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.startCoroutine
import android.view.ViewGroup
import android.widget.ImageView
import io.ixteto.lib.element.EditorType
import io.ixteto.lib.element.PhotoEditorView
import io.ixteto.lib.element.ViewTag
import io.ixteto.ui.widget.SelectableElementView
import app.playback.TaskFailureListener

/**
 * Places the editor's elements (emojis, stickers, texts) over the video: each goes into the
 * config's container, centred, and can be dragged ([gestureHandler]); [editorState] keeps them for
 * the screenshot and the export.
 */
class PhotoEditorController(private val config: PhotoEditorConfig) {
    var listener: PhotoEditorListener? = null

    val gestureHandler = GestureHandler()

    val editorState = EditorState()

    private val container: ViewGroup
        get() = config.container ?: config.view

    fun addImage(bitmap: Bitmap, nameTag: String?, type: EditorType): SelectableElementView {
        val element = SelectableElementView(config.context, bitmap, nameTag, type)
        // Stickers become GIF effects from their file; texts and emojis from the bitmap shown.
        element.tag = ViewTag(
            editorState.items.size,
            if (type == EditorType.STICKER) null else bitmap,
            if (type == EditorType.STICKER) nameTag else null
        )
        element.setOnTouchListener(gestureHandler)
        // At its own size (a layer's default params fill it), so the centring below moves it to the layer's middle.
        container.addView(element, ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        element.post {
            element.x = (container.width - element.width) / 2f
            element.y = (container.height - element.height) / 2f
        }
        editorState.items.add(element)
        listener?.onElementAdded(element, editorState.items.size)
        return element
    }

    /** The upload screen's names: its listener, an element added, the helper that saves the cover. */
    fun setOnPhotoEditorListener(listener: PhotoEditorListener) {
        this.listener = listener
    }

    fun addElement(bitmap: Bitmap, nameTag: String?, type: EditorType) = addImage(bitmap, nameTag, type)

    var saver: io.ixteto.util.file.FileSaveHelper? = null

    /** The editor's view, its element layer. */
    val photoEditorView: PhotoEditorView
        get() = config.view

    /** The view an element is dropped on to delete it; the editor shows none. */
    var deleteView: View? = null

    /** The image the elements are laid over; the preview stands under them instead. */
    var imageView: ImageView? = null

    val editorListener: PhotoEditorListener?
        get() = listener

    val graphicState: EditorState
        get() = editorState

    /** Where the graphics are laid out. */
    val layoutState: ViewGroup
        get() = container

    /**
     * Places a sticker graphic (its image filled in by its loader) centred over the video, tagged
     * like the other elements: [bitmap] when it has one, else [nameTag] as its sticker file.
     */
    fun addGraphic(graphic: StickerGraphic, nameTag: String?, type: EditorType, bitmap: Bitmap?) {
        val view = graphic.imageView ?: return
        view.tag = ViewTag(editorState.items.size, bitmap, if (bitmap == null) nameTag else null)
        container.addView(view)
        editorState.items.add(view)
        view.post {
            view.x = (container.width - view.width) / 2f
            view.y = (container.height - view.height) / 2f
        }
    }

    fun removeElement(element: SelectableElementView) {
        container.removeView(element)
        if (editorState.items.remove(element)) {
            listener?.onElementRemoved(element, editorState.items.size)
        }
    }

    /**
     * Draws the editor's layer (its source image, the captured frame, with the elements over it)
     * on the main thread ([PhotoEditorView.captureBitmap]) and hands the bitmap to [listener]; a
     * layer of no size is its failure.
     */
    fun addFailureListener(listener: TaskFailureListener) {
        val view = photoEditorView
        val capture: suspend () -> Any? = { suspendCoroutineUninterceptedOrReturn { view.captureBitmap(it) } }
        android.os.Handler(android.os.Looper.getMainLooper()).post {
            capture.startCoroutine(Continuation(EmptyCoroutineContext) { result ->
                result.fold({ listener.onSuccess(it as Bitmap) }, { listener.onFailure(it as? Exception ?: Exception(it)) })
            })
        }
    }
}
