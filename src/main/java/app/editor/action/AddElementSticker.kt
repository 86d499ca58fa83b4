/*
 * EditorAction value that names a sticker by Uri, with its name tag.
 */
package app.editor.action

import android.net.Uri

data class AddElementSticker(
    val uri: Uri,
    val nameTag: String
): EditorAction
