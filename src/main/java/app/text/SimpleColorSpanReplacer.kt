/*
 * A regex replacement callback that appends the matched text in one foreground color. A null or
 * empty match appends nothing.
 */
package app.text

import util.LazyValues
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import java.util.regex.Matcher

class SimpleColorSpanReplacer(val color: Int) :
    (SpannableStringBuilder, Matcher) -> Unit {
    override fun invoke(ssb: SpannableStringBuilder, matcher: Matcher) {
        LazyValues.evaluate(MatcherGroupFunction(matcher, 7))?.takeIf(String::isNotEmpty)?.let {
            val span = ForegroundColorSpan(color)
            // The start is taken before the append, so the color covers only the appended
            // characters.
            val start = ssb.length
            ssb.append(it)
            ssb.setSpan(span, start, ssb.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
    }
}
