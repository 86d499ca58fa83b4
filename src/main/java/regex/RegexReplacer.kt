/*
 * Passes the text, the regex pattern and the replacer callback unchanged to spans.replaceRegex and
 * returns its SpannableStringBuilder.
 */
package regex

import android.text.SpannableStringBuilder
import spans.replaceRegex
import java.util.regex.Matcher

/** The guide sheets' name for [replaceRegex]. */
object RegexReplacer {
    @JvmStatic
    fun replace(text: CharSequence, regex: String, replacer: (SpannableStringBuilder, Matcher) -> Unit): SpannableStringBuilder =
        replaceRegex(text, regex, replacer)
}
