/*
 * An editor action that carries one picked colour item, compared by value.
 */
package ui.ve.texteditor

import app.textstyle.BitmapColorItem

data class SelectColor(
    val data: BitmapColorItem
) : EditorAction
