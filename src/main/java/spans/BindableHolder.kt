package spans

import android.view.View

/** Takes the taps on a clickable part of a text (StyledSpan). */
interface BindableHolder {
    fun onClick(view: View)

    /** The tapped text, for listeners that want it. */
    fun onTextClick(item: String) = sendEmail(item)

    /** The tapped text is an e-mail address (the warning screen's recovery address). */
    fun sendEmail(content: String) {}
}
