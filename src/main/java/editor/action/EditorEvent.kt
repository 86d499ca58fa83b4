package editor.action

/** An event that starts one of the editor screen's motion transitions. */
interface EditorEvent
