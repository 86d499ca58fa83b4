package app.ui.span

import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import spans.BindableHolder

/**
 * A clickable part of a text: a tap goes to [clickListener] (or [style]) with the view and the
 * tapped text. The text keeps its colour and is underlined when [isUnderlined].
 */
class StyledSpan(
    private val isUnderlined: Boolean = false,
    private val clickListener: BindableHolder? = null,
    private val style: BindableHolder? = null,
) : ClickableSpan() {

    override fun onClick(widget: View) {
        val listener = clickListener ?: style ?: return
        listener.onClick(widget)
        val text = (widget as? TextView)?.text as? Spanned ?: return
        listener.onTextClick(text.subSequence(text.getSpanStart(this), text.getSpanEnd(this)).toString())
    }

    /** The listener that takes this span's taps. */
    val listener: BindableHolder? get() = clickListener ?: style

    /** The colour of the text, when one is given. */
    private var color: Int? = null

    /** A span in [color] whose taps go to [clickListener]. */
    constructor(color: Int, isUnderlined: Boolean, clickListener: BindableHolder) : this(isUnderlined, clickListener) {
        this.color = color
    }

    override fun updateDrawState(ds: TextPaint) {
        color?.let { ds.color = it }
        ds.isUnderlineText = isUnderlined
    }
}
