/*
 * Immutable EditorAction value pairing a text bitmap with its name tag.
 */
package app.editor.action

import android.graphics.Bitmap

data class AddElementText(
    val bitmap: Bitmap,
    val nameTag: String
): EditorAction
