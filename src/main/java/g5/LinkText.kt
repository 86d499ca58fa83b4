package g5

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat

/**
 * [text] with each <a href="link">part</a> made tappable: a tap hands the link to [onClick]. The
 * parts are drawn in [colorRes] when given (else the text's link colour) and underlined when
 * [underline]. Text without links comes back as it is.
 */
fun buildLinkText(context: Context, text: String, colorRes: Int?, underline: Boolean, onClick: (String) -> Unit): CharSequence =
    clickableLinks(context, HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY), colorRes, underline, onClick)

/** [text] (a styled text whose links are URLSpans) with its links made tappable the same way. */
fun clickableLinks(context: Context, text: CharSequence, colorRes: Int?, underline: Boolean, onClick: (String) -> Unit): CharSequence {
    val spanned = SpannableString(text)
    val color = colorRes?.let { ContextCompat.getColor(context, it) }
    for (link in spanned.getSpans(0, spanned.length, URLSpan::class.java)) {
        val start = spanned.getSpanStart(link)
        val end = spanned.getSpanEnd(link)
        spanned.removeSpan(link)
        spanned.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) = onClick(link.url)

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                color?.let { ds.color = it }
                ds.isUnderlineText = underline
            }
        }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    return spanned
}
