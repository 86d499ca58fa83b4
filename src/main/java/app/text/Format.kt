package app.text

import android.content.Context
import androidx.core.text.HtmlCompat
import app.ui.span.StyledSpan
import app.ui.span.ViewClickListener
import g5.clickableLinks
import text.style.ColorSource

/** The FAQ answers' text: their markup tags, and their links made tappable. */
object Format {

    /** [text] with its markup (<b>, <br>, <a href> ...) applied. */
    fun parseTags(text: String): CharSequence = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY)

    /**
     * [text] with each link drawn in [color]; a tap on one hands its id (href) to the listener of
     * [clickSpan] when that is a ViewClickListener.
     */
    fun parseHyperlinks(context: Context, text: CharSequence, color: ColorSource, clickSpan: StyledSpan): CharSequence =
        clickableLinks(context, text, color.colorRes, false) {
            (clickSpan.listener as? ViewClickListener)?.onLinkClicked(it)
        }
}
