package ui.effect

/** A one-off effect that the editor's view model sends to its screen. */
interface EditorEffect
