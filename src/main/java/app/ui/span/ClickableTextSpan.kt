/*
 * Defines a clickable span, drawn white and without underline, that passes its own text to a
 * listener.
 */
package app.ui.span

import android.graphics.Color
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

internal class ClickableTextSpan : ClickableSpan()
{
    /**
     * The function accepts the text of the clicked span, without the span's first character.
     */
    var listener: ((String) -> Unit)? = null

    override fun onClick(widget: View)
    {
        val listener = listener ?: return
        // A widget that is not a TextView throws here, and the exception is swallowed, so no
        // listener call happens.
        runCatching {
            val spanned = (widget as TextView).text as? Spanned
            if (spanned != null) {
                // For a span over "@name", start + 1 skips the first character, so the listener
                // gets "name".
                listener.invoke(
                    spanned.subSequence(spanned.getSpanStart(this@ClickableTextSpan) + 1, spanned.getSpanEnd(this@ClickableTextSpan))
                        .toString()
                )
            }
        }
    }

    override fun updateDrawState(ds: TextPaint)
    {
        ds.color = Color.WHITE
        ds.isUnderlineText = false
    }
}
