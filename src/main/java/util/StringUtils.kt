package util

import app.format.NumberFormatter

/** Number texts of the chat rows. */
object StringUtils {
    /** A count as the app shows it (1.2K, 3M ...). */
    fun formatCount(count: Int): String = NumberFormatter.formatCount(count)

    /** The number in [text], or 0 when it holds none (the chat user ids are profile ids). */
    fun toIntOrZero(text: String?): Int = text?.trim()?.toIntOrNull() ?: 0
}
