package app.span

/** A part [text] of a message to link: shown in [color], underlined if [isUnderlined], taps to [listener]. */
data class ClickableSpanConfig(
    val color: Int,
    val isUnderlined: Boolean,
    val listener: ClickableSpanListener,
    val text: String,
)
