package photoeditor

import io.ixteto.ui.widget.SelectableElementView

/** The elements placed over the video, in the order they were added. */
class EditorState {
    val items: MutableList<SelectableElementView> = mutableListOf()
}
