/*
 * Editor action carrying a filter's id and path for preview.
 */
package editor.action

data class PreviewSingleFilter(
    val id: String,
    val filterPath: String
) : EditorAction
