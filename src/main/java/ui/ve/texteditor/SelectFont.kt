/*
 * An editor action that carries one picked typeface item, compared by value.
 */
package ui.ve.texteditor

import app.textstyle.TypefaceItem

data class SelectFont(
    val data: TypefaceItem
) : EditorAction
