package photoeditor

import io.ixteto.ui.widget.SelectableElementView

/** What the photo editor tells its screen: elements added and removed, and drags begun and ended. */
interface PhotoEditorListener {
    fun onElementAdded(element: SelectableElementView, count: Int) {}

    fun onElementRemoved(element: SelectableElementView, count: Int) {}

    fun onDragStarted(element: SelectableElementView) {}

    fun onDragEnded(element: SelectableElementView) {}
}
