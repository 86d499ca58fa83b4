package app.editor.action

/** An action that the camera and gallery screens hand to the editor's view model. */
interface EditorAction
