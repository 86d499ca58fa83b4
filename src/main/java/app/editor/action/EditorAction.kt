package app.editor.action

/** An action that the camera and gallery screens hand to the editor's view model. */
interface EditorAction {
    companion object {
        /** Back to the editor's own effects (the music sheet's previews dropped): ResetToDefaultEffects. */
        @JvmStatic
        val Default: editor.action.EditorAction
            get() = editor.action.ResetToDefaultEffects.INSTANCE
    }
}
