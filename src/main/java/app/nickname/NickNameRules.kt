/*
 * The companion instances return nickname rules when invoked, and the view model casts the results
 * to Int or Regex, so a mode's return type must match that cast.
 */
package app.nickname

import io.ixteto.th.R

// Modes 0 to 2 give message resources, mode 3 the length pattern and mode 4 the character pattern.
internal class NickNameRules(private val mode: Int) : () -> Any {
    override fun invoke(): Any = when (mode) {
        0, 1, 2 -> when (mode) {
            0 -> R.string.duplicate_nickname
            1 -> R.string.invalid_nickname_length
            else -> R.string.invalid_nickname
        }
        // Matches any 4 to 30 characters; the else pattern also rejects uppercase and all-digit
        // names, so "1234" passes here but fails there.
        3 -> """^.{4,30}$""".toRegex()
        else -> "^(?![0-9]+\$)[a-z0-9._]{4,30}\$".toRegex()
    }

    companion object {
        val DUPLICATE_MESSAGE = NickNameRules(0)
        val INVALID_LENGTH_MESSAGE = NickNameRules(1)
        val INVALID_MESSAGE = NickNameRules(2)
        val LENGTH_PATTERN = NickNameRules(3)
        val PATTERN = NickNameRules(4)
    }
}
