/*
 * Immutable EditorAction value pairing a local sticker bitmap with its name tag.
 */
package app.editor.action

import android.graphics.Bitmap

data class AddElementLocalSticker(
    val bitmap: Bitmap,
    val nameTag: String
): EditorAction
