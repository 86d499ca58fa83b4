/*
 * Holds an emoji character, text size, width and file name for a sticker.
 */
package app.feed4

data class CreateEmojiStickerIntent(
    val emojiCharacter: String,
    val textSize: Float,
    val width: Int,
    val fileName: String,
) : ViewState
