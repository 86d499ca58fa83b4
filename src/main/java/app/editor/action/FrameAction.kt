package app.editor.action

/** An editor action about a video's frames (caching or adding them). */
interface FrameAction : EditorAction
