/*
 * Lets the user drag a view horizontally to scrub the editor: pressing enlarges it and records the
 * finger offset, moving clamps its left edge to bounds and seeks playback, lifting restores its
 * size.
 */
package app.upload3

import android.view.MotionEvent
import android.view.View
import app.thumbnail.ThumbnailDragStart
import app.viewmodel.send
import io.ixteto.ui.ve.upload.main.UploadActivity

class UploadTouchListener(
    private val activity: UploadActivity
) : View.OnTouchListener {

    override fun onTouch(view: View, event: MotionEvent): Boolean {

        when (event.action) {

            MotionEvent.ACTION_DOWN -> {
                activity.getEditorViewModel().send(ThumbnailDragStart)
                view.animate().scaleX(1.28f).scaleY(1.28f).setDuration(100).start()
                // Gap between the view's left edge and the finger; MOVE adds it back so the view
                // does not jump under the finger.
                activity.scrollOffset = view.x - event.rawX
                return true
            }

            MotionEvent.ACTION_MOVE -> {
                // Clamped between getThumbnailTitle and getToolbarState minus the view width, so
                // the whole view stays within that span.
                val left = (event.rawX + activity.scrollOffset).coerceIn(
                    activity.getThumbnailTitle().toFloat(),
                    activity.getToolbarState().toFloat() - view.width
                )
                val editorViewModel = activity.getEditorViewModel()
                // Maps position to time proportionally: left 150, getMaxTagCount 50, getDurationMs
                // 10000 and getDurationValue 1000 give (100 * 10000 / 1000) = 1000 ms.
                editorViewModel.seekTo(((left - activity.getMaxTagCount())
                        * editorViewModel.getDurationMs()
                        / editorViewModel.getDurationValue()).toLong())
                view.animate().x(left).setDuration(0).start()
                return true
            }

            // UP is not consumed; it falls through to return false.
            MotionEvent.ACTION_UP -> view.animate().scaleX(1.0f).scaleY(1.0f).setDuration(100).start()

            else -> Unit
        }

        return false
    }
}
