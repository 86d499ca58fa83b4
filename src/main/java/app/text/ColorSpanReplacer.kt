/*
 * A regex replacement callback that appends the matched text in the given color and tags it with a
 * StyledSpan bound to the given holder. A null or empty match appends nothing.
 */
package app.text

import util.LazyValues
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import java.util.regex.Matcher
import spans.BindableHolder
import spans.StyledSpan

class ColorSpanReplacer(val color: Int, val style: BindableHolder) :
    (SpannableStringBuilder, Matcher) -> Unit {
    override fun invoke(ssb: SpannableStringBuilder, matcher: Matcher) {
        LazyValues.evaluate(MatcherGroupFunction(matcher, 6))?.takeIf(String::isNotEmpty)?.let {
            val spans: Array<Any> = arrayOf(
                ForegroundColorSpan(color),
                StyledSpan(style = style)
            )
            val start = ssb.length
            ssb.append(it)
            // Both spans share one range over the appended text. With INCLUSIVE_EXCLUSIVE, text
            // inserted at the start joins them, but text added at the end does not.
            spans.forEach { span -> ssb.setSpan(span, start, ssb.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }
        }
    }
}
