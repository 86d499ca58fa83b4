package span

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import tag.TagClickCallback

/**
 * A tag in a text: a tap hands [tag] to [onClick]; drawn in [color] when one is given, underlined
 * when [underline] says so.
 */
class TagClickSpan(
    private val color: Int? = null,
    private val underline: Boolean,
    private val onClick: TagClickCallback,
    private val tag: String
) : ClickableSpan() {

    override fun onClick(widget: View) = onClick.invoke(tag)

    override fun updateDrawState(paint: TextPaint) {
        if (color != null) paint.color = color
        paint.isUnderlineText = underline
    }
}
