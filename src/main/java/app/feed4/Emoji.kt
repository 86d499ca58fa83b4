/*
 * Wraps an EmojiModel as a picker item, which the adapter renders as an emoji row.
 */
package app.feed4

import emoji.EmojiModel

data class Emoji(
    override val id: String,
    val emojiModel: EmojiModel
) : ViewEffects
