package app.ui.text

import android.text.method.LinkMovementMethod

/** Lets the link spans of a TextView's text take taps. */
class MovementMethod : LinkMovementMethod()
