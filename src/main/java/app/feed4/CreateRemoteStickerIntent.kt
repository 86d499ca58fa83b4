/*
 * Pairs a remote path with a file name for a sticker.
 */
package app.feed4

data class CreateRemoteStickerIntent(
    val path: String,
    val fileName: String,
) : ViewState
