package editor.action

/**
 * elementViews may be null here, as in TakeScreenShot.
 */
data class PrepareGifsForExport(
    val elementViews: MutableList<io.ixteto.ui.widget.SelectableElementView>?
) : EditorAction
