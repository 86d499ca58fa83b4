package app.text

import android.content.Context
import spans.BindableHolder
import spans.replaceRegex

/** Styles a notification message the way the row holders build theirs. */
object TextFormatter {

    /** Each <styleable>...</styleable> part becomes a bold, tappable span reporting to [holder]. */
    fun formatLinks(context: Context, message: String, holder: BindableHolder): CharSequence =
        replaceRegex(message, "(?i)<styleable>(.*?)</styleable>", TextAppearanceReplacer(holder, context))
}
