/*
 * Immutable EditorAction value pairing an emoji bitmap with its name tag.
 */
package app.editor.action

import android.graphics.Bitmap

data class AddElementEmoji(
    val bitmap: Bitmap,
    val nameTag: String
): EditorAction
