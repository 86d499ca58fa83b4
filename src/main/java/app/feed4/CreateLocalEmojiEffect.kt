/*
 * Effect pairing an emoji's bitmap with the file name it goes with.
 */
package app.feed4

import android.graphics.Bitmap

data class CreateLocalEmojiEffect(val fileName: String, val bitmap: Bitmap) : StickerEffect
