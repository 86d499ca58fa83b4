/*
 * Parses a notice's HTML markup into styled text, then colours its bold runs. The colour resource
 * is resolved once, and each bold style span gets a colour span over the same range.
 */
package textformat

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import text.style.ColorSource

/** A notice's text with its markup applied and its bold parts drawn in a colour. */
object TextHighlighter {
    fun highlight(context: Context, text: String, color: ColorSource): CharSequence {
        // Copies the parsed Spanned into a builder so that setSpan can add the colour spans.
        val styled = SpannableStringBuilder(HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY))
        val colorInt = ContextCompat.getColor(context, color.colorRes)
        for (span in styled.getSpans(0, styled.length, StyleSpan::class.java)) {
            // This checks the bold bit, so BOLD_ITALIC (3 and 1 = 1) is coloured as well, while
            // ITALIC (2 and 1 = 0) is not.
            if (span.style and Typeface.BOLD != 0) {
                styled.setSpan(
                    ForegroundColorSpan(colorInt), styled.getSpanStart(span), styled.getSpanEnd(span),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        return styled
    }
}
