package app.editor.action2

/**
 * The camera screen's record controls can be used: the camera's SDK manager exists while the screen
 * waits for it (SetBooleanEventSuspend sends it), so the camera's view model ends its loading state.
 */
object RecordEnabledAction : EditorAction
