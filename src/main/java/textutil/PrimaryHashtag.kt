package textutil

import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

/** The text with each #hashtag in [color]; a tap on one goes to [holder] with the tapped view. */
fun String.toPrimaryHashtag(color: Int, holder: spans.BindableHolder): CharSequence {
    val spannable = SpannableString(this)
    for (match in Regex("#\\S+").findAll(this)) {
        val span = object : ClickableSpan() {
            override fun onClick(widget: View) = holder.onClick(widget)

            override fun updateDrawState(ds: TextPaint) {
                ds.color = color
                ds.isUnderlineText = false
            }
        }
        spannable.setSpan(span, match.range.first, match.range.last + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    return spannable
}
