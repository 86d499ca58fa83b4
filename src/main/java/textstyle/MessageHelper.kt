package textstyle

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/** Builds the dialogs' message texts. */
object MessageHelper {
    /**
     * The whole [message] as one link in the colour [colorRes] (underlined when [underline]);
     * a tap on it runs [onClick]. The text view that shows it needs a LinkMovementMethod.
     */
    fun createClickableText(
        context: Context,
        message: String,
        @ColorRes colorRes: Int,
        underline: Boolean,
        onClick: () -> Unit
    ): CharSequence {
        val color = ContextCompat.getColor(context, colorRes)
        return SpannableString(message).apply {
            setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) = onClick()
                override fun updateDrawState(ds: TextPaint) {
                    ds.color = color
                    ds.isUnderlineText = underline
                }
            }, 0, message.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
}
