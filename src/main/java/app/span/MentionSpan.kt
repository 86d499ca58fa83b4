package app.span

import android.text.TextPaint
import android.text.style.CharacterStyle

/** Marks a mentioned name in a text; [mention] is who it names. The text keeps its look. */
class MentionSpan : CharacterStyle() {
    var mention: String? = null

    override fun updateDrawState(paint: TextPaint) {}
}
