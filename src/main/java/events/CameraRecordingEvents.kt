package events

import app.editor.action2.EditorAction

/**
 * The camera's recording has begun (sent by the camera callback to its view model).
 */
object RecordingStarted : EditorAction

/**
 * Shows or hides the camera screen's controls around a recording.
 */
data class SetControlsVisible(val visible: Boolean) : EditorAction
