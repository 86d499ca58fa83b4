/*
 * Effect pairing a remote sticker's file with the file name it goes with.
 */
package app.feed4

import java.io.File

data class CreateRemoteStickerEffect(val file: File, val fileName: String) : StickerEffect
