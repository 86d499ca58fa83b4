package action

import app.editor.action2.EditorAction

/**
 * The camera's recording limit, in milliseconds, picked in the duration group.
 */
data class ChangeDuration(val duration: Long) : EditorAction
