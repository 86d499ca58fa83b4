/*
 * Moves the touched view by the finger's screen movement and, when the finger lifts inside the
 * shown delete view, removes that view from its parent.
 */
package photoeditor

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import io.ixteto.lib.element.PhotoEditorView

/**
 * Moves a graphic placed over the video with the finger. A drag that ends over [deleteView]
 * removes the graphic from [photoEditorView].
 */
class MultiTouchHandler(
    private val deleteView: View?,
    private val photoEditorView: PhotoEditorView,
    private val imageView: ImageView?,
    private val listener: PhotoEditorListener?,
    private val state: EditorState
) : View.OnTouchListener {

    /**
     * The last raw screen position; each move applies only the change since the previous event.
     */
    private var lastX = 0f
    private var lastY = 0f

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastX = event.rawX
                lastY = event.rawY
            }
            MotionEvent.ACTION_MOVE -> {
                view.translationX += event.rawX - lastX
                view.translationY += event.rawY - lastY
                lastX = event.rawX
                lastY = event.rawY
            }
            MotionEvent.ACTION_UP -> {
                val trash = deleteView
                // A drop counts only inside the delete view's on-screen bounds, edges included;
                // with no delete view the element stays where it was left.
                if (trash != null && trash.isShown && isOver(trash, event)) {
                    (view.parent as? android.view.ViewGroup)?.removeView(view)
                }
            }
        }
        return true
    }

    private fun isOver(target: View, event: MotionEvent): Boolean {
        val location = IntArray(2)
        // The location is in screen coordinates, like rawX and rawY; a view 100 wide at x 50 spans
        // rawX 50 to 150.
        target.getLocationOnScreen(location)
        return event.rawX >= location[0] && event.rawX <= location[0] + target.width &&
            event.rawY >= location[1] && event.rawY <= location[1] + target.height
    }
}
