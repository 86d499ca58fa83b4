package app.span

import android.view.View
import spans.BindableHolder

/** Takes the taps on a row's styled text where the row itself reacts to the tap: does nothing more. */
class SpanClickHandler : BindableHolder {
    override fun onClick(view: View) {}
}
