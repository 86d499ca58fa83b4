package movement

import android.text.method.LinkMovementMethod

/** Lets the clickable links of a TextView's text (LinkedTexts) take taps. */
class LinkClickMovementMethod : LinkMovementMethod()
