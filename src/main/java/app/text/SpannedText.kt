/*
 * Links text within the receiver: for each config, every occurrence of its part gets a
 * ClickableSpan that draws it in the config's colour and underline setting, and a tap passes that
 * part to its listener.
 */
package app.text

import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import app.span.ClickableSpanConfig

/** The text with each occurrence of a config's part linked as that config says. */
fun String.toSpannedText(vararg configs: ClickableSpanConfig): CharSequence {
    val spannable = SpannableString(this)
    for (config in configs) {
        var start = indexOf(config.text)
        // An empty part would be found at index 0 forever, so it links nothing.
        while (start >= 0 && config.text.isNotEmpty()) {
            val span = object : ClickableSpan() {
                override fun onClick(widget: View) = config.listener.onClick(config.text)

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = config.color
                    ds.isUnderlineText = config.isUnderlined
                }
            }
            spannable.setSpan(span, start, start + config.text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            // The search resumes after the match, so "aa" in "aaaa" is linked at 0 and 2, never at
            // 1.
            start = indexOf(config.text, start + config.text.length)
        }
    }
    return spannable
}
