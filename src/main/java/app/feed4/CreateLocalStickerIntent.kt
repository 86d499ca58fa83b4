/*
 * Pairs a local content Uri with a file name for a sticker.
 */
package app.feed4

import android.net.Uri

data class CreateLocalStickerIntent(
    val uri: Uri,
    val fileName: String,
) : ViewState
