package su

/** The movement method that lets the clickable spans of a text take taps. */
typealias ClickableSpanMovementMethod = android.text.method.LinkMovementMethod
