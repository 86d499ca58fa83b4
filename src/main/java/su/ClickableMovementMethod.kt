package su

/** The movement method that lets the clickable spans of a text take taps. */
typealias ClickableMovementMethod = android.text.method.LinkMovementMethod
