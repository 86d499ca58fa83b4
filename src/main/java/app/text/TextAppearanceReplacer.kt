/*
 * A regex replacement callback that appends the matched text with a fixed text appearance and a
 * StyledSpan bound to the given holder. A null or empty match appends nothing. The context is
 * needed to resolve the appearance resource when each span is built.
 */
package app.text

import util.LazyValues
import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.TextAppearanceSpan
import io.ixteto.th.R
import java.util.regex.Matcher
import spans.BindableHolder
import spans.StyledSpan

class TextAppearanceReplacer(
    val style: BindableHolder,
    val context: Context
) : (SpannableStringBuilder, Matcher) -> Unit {
    /**
     * Every match gets this one fixed appearance style, because the constructor does not set it.
     */
    val styleResource: Int = R.style.TextAppearance_Bold_14

    override fun invoke(ssb: SpannableStringBuilder, matcher: Matcher) {
        LazyValues.evaluate(MatcherGroupFunction(matcher, 3))?.takeIf(String::isNotEmpty)?.let {
            val spans: Array<Any> = arrayOf(
                TextAppearanceSpan(context, styleResource),
                StyledSpan(style = style),
            )
            // Both spans start at the pre-append length and end at the new length, so they cover
            // only the appended text.
            val start = ssb.length
            ssb.append(it)
            spans.forEach { span ->
                ssb.setSpan(span, start, ssb.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }
        }
    }
}
