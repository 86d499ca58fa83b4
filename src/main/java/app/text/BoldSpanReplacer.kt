/*
 * A regex replacement callback that appends the matched text to the builder in bold. A null or
 * empty match appends nothing and adds no span.
 */
package app.text

import util.LazyValues
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import java.util.regex.Matcher

object BoldSpanReplacer : (SpannableStringBuilder, Matcher) -> Unit {
    override fun invoke(ssb: SpannableStringBuilder, matcher: Matcher) {
        LazyValues.evaluate(MatcherGroupFunction(matcher, 0))?.takeIf(String::isNotEmpty)?.let {
            val span = StyleSpan(Typeface.BOLD)
            // The start is taken before the append, so the span covers just the appended text. For
            // example, "ab" plus "cd" gives a span from 2 to 4.
            val start = ssb.length
            ssb.append(it)
            ssb.setSpan(span, start, ssb.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
    }
}
