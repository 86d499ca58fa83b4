package emoji

/** An emoji of the bundled list, under the name the sticker picker's rows give it. */
typealias EmojiModel = app.inbox2.EmojiItem
