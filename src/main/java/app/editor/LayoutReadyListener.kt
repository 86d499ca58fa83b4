/*
 * Waits for the first global layout of a photo editor view, then initializes the activity's photo
 * editor with that view's laid-out width and height.
 */
package app.editor

import android.view.ViewTreeObserver
import io.ixteto.lib.element.PhotoEditorView
import io.ixteto.ui.ve.editor.main.VEditorActivity

internal class LayoutReadyListener(
    private val viewAsTarget: PhotoEditorView,
    private val self: VEditorActivity,
    private val photoEditorView: PhotoEditorView?
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        // The listener is removed first so that initialization runs only once, on the first layout
        // pass.
        viewAsTarget.viewTreeObserver.removeOnGlobalLayoutListener(this)
        val editorView = photoEditorView!!
        val width = viewAsTarget.width
        val height = viewAsTarget.height
        self.initPhotoEditor(editorView, width, height)
    }
}
