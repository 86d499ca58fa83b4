/*
 * A regex replacement callback that appends the matched text in bold and with a GradientSpan built
 * from the pixel size and the two end colors. A null or empty match leaves the builder unchanged.
 */
package app.text

import util.LazyValues
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import java.util.regex.Matcher
import spans.GradientSpan

class GradientSpanReplacer(
    val sizePx: Int,
    val gradientColorStart: Int,
    val gradientColorEnd: Int,
    val needReplaceText: String
) : (SpannableStringBuilder, Matcher) -> Unit {
    override fun invoke(ssb: SpannableStringBuilder, matcher: Matcher) {
        LazyValues.evaluate(MatcherGroupFunction(matcher, 1))?.takeIf(String::isNotEmpty)?.let {
            // The GradientSpan gets needReplaceText with its <gradient> and </gradient> tags
            // stripped, plus the matched text. For example, "<gradient>Hi</gradient>" passes "Hi".
            val spans: Array<Any> = arrayOf(
                StyleSpan(Typeface.BOLD),
                GradientSpan(sizePx, gradientColorStart, gradientColorEnd, needReplaceText.toString()
                    .replace("<gradient>", "")
                    .replace("</gradient>", ""), it))
            // Measured before the append, so both spans cover exactly the new text. For example,
            // if the builder has length 5, "Hi" spans 5 to 7.
            val start = ssb.length
            ssb.append(it)
            spans.forEach { span -> ssb.setSpan(span, start, ssb.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE) }
        }
    }
}
