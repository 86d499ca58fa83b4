package app.profile.load

/** Params for on-demand emoji-to-sticker conversion. */
data class EmojiParams(
    val emojiCharacter: String,
    val textSize: Float,
    val width: Int,
) : StickerParams()
