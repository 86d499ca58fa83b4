/*
 * Editor action that names an AR effect by id and name.
 */
package app.editor.action2

data class ApplyAR(
    val arId: String,
    val arName: String,
) : EditorAction
