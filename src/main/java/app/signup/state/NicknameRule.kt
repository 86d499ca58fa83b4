/*
 * Holds nickname rule values as lambdas, so each pattern call builds a fresh Regex.
 */
package app.signup.state

import io.ixteto.th.R

internal object NicknameRule {
    val LENGTH_LIMIT: () -> Int = { 14 }
    val DUPLICATE_MESSAGE: () -> Int = { R.string.duplicate_nickname }
    val LENGTH_MESSAGE: () -> Int = { R.string.invalid_nickname_length }
    val INVALID_MESSAGE: () -> Int = { R.string.invalid_nickname }
    val SHORT_NICKNAME_PATTERN: () -> Regex = { Regex("^.{4,30}$") }
    /**
     * Allows 4 to 30 of a-z, 0-9, dot or underscore, not all digits: ab12 passes, 1234 fails.
     */
    val NICKNAME_PATTERN: () -> Regex = { Regex("^(?![0-9]+\$)[a-z0-9._]{4,30}$") }
}
