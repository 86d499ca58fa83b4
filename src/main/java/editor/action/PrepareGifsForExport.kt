/*
 * Editor action carrying the element views, possibly null, before export.
 */
package editor.action

data class PrepareGifsForExport(
    val elementViews: MutableList<android.view.View>?
) : EditorAction
