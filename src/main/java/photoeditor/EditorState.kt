package photoeditor

import android.view.View

/** The elements placed over the video, in the order they were added. */
class EditorState {
    val items: MutableList<View> = mutableListOf()
}
