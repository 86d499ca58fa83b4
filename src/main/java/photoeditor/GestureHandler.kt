/*
 * Drags a SelectableElementView by the finger's screen movement and tells the optional listener
 * when the drag starts and ends; touches on any other view are not consumed.
 */
package photoeditor

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import io.ixteto.ui.widget.SelectableElementView

/** Moves an element with the finger and tells the [listener] when a drag begins and ends. */
class GestureHandler : View.OnTouchListener {
    var listener: PhotoEditorListener? = null

    private var lastX = 0f
    private var lastY = 0f

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        val element = view as? SelectableElementView ?: return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastX = event.rawX
                lastY = event.rawY
                listener?.onDragStarted(element)
            }
            MotionEvent.ACTION_MOVE -> {
                // Raw coordinates are on the screen, so each move adds only the change since the
                // last event; from rawX 100 to 130, translationX grows by 30.
                element.translationX += event.rawX - lastX
                element.translationY += event.rawY - lastY
                lastX = event.rawX
                lastY = event.rawY
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> listener?.onDragEnded(element)
        }
        return true
    }
}
