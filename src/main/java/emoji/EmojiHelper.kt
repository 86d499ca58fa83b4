package emoji

import android.content.Context
import app.inbox2.EmojiItem

/**
 * Reads the bundled emoji list (assets/emoji.json); the parsed list is kept here once read.
 */
class EmojiHelper(private val context: Context) {
    var emojis: List<EmojiItem>? = null

    fun readEmojiJson(): String =
        context.assets.open(EMOJI_FILE).bufferedReader().use { it.readText() }

    companion object {
        const val EMOJI_FILE = "emoji.json"
    }
}
