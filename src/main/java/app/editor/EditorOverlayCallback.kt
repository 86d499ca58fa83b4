package app.editor

import android.graphics.Rect
import android.view.View
import app.binding.BaseVideoEditorBinding
import io.ixteto.ui.ve.editor.main.VEditorActivity
import io.ixteto.ui.widget.SelectableElementView
import photoeditor.PhotoEditorListener

/**
 * The editor screen's listener of its photo editor: a placed element marks the video as changed;
 * while an element is dragged the delete zone shows, and an element let go over it is removed.
 */
class EditorOverlayCallback(private val activity: VEditorActivity) : PhotoEditorListener {

    private val binding: BaseVideoEditorBinding
        get() = activity.requireBinding() as BaseVideoEditorBinding

    override fun onElementAdded(element: SelectableElementView, count: Int) {
        activity.viewModel.hasChanges = true
    }

    override fun onDragStarted(element: SelectableElementView) {
        binding.toolbarLayout.visibility = View.VISIBLE
    }

    override fun onDragEnded(element: SelectableElementView) {
        val deleteZone = binding.toolbarLayout
        val zone = Rect()
        val item = Rect()
        deleteZone.getGlobalVisibleRect(zone)
        element.getGlobalVisibleRect(item)
        deleteZone.visibility = View.GONE
        if (Rect.intersects(zone, item)) {
            activity.photoEditorController?.removeElement(element)
        }
    }
}
