/*
 * Turns a regex match into its whole matched text in lower case; invoke casts its argument to
 * MatchResult and passes it to lowercaseMatch.
 */
package tr

import java.util.Locale

/** Maps a regex match to its whole matched text in lower case. */
class LowercaseMatchFunction(@JvmField val mode: Int) : kotlin.jvm.internal.Lambda<Any?>(1), kotlin.jvm.functions.Function1<Any?, Any?> {

    companion object {
        @JvmField
        val LOWERCASE = LowercaseMatchFunction(0)

        @JvmField
        val LOWERCASE_ALT = LowercaseMatchFunction(1)
    }

    fun lowercaseMatch(match: MatchResult): String {
        when (mode) {
            0 -> {
                // Group 0 is the whole match, and Locale.ROOT gives the same result on every
                // device locale, e.g. "AbC" becomes "abc".
                return match.groupValues[0].lowercase(Locale.ROOT)
            }
            else -> {
                return match.groupValues[0].lowercase(Locale.ROOT)
            }
        }
    }

    /**
     * Both mode values take the same path; an argument that is not a MatchResult fails with
     * ClassCastException.
     */
    override fun invoke(value: Any?): Any? {
        return when (mode) {
            0 -> lowercaseMatch(value as MatchResult)
            else -> lowercaseMatch(value as MatchResult)
        }
    }
}
