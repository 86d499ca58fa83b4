package app.editor2

import app.editor.events.CursorMoved

suspend fun removeCurrentClip(editor: EditorViewModel) {
    editor.emit(CursorMoved(editor.cursor()))
    val mutableClips = editor.clips().toMutableList()
    // only the first clip with the selected id is removed
    val iterator = mutableClips.iterator()
    while (iterator.hasNext()) {
        if (iterator.next().id == editor.selectedId()) {
            iterator.remove()
            break
        }
    }
    // A fresh list is assigned so the state sees a new value; the cursor event is emitted before
    // removal.
    editor.clipsState.value = mutableClips.toMutableList()
}
