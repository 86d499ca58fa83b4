package app.editor.action2

/** An action for the video pipeline about one recorded segment. */
interface VideoAction
