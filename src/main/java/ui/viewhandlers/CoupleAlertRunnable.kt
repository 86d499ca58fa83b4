/*
 * Runnable that marks a text view by action code: 0 sets its tag to false and empties its text,
 * while any other code only sets the tag to true.
 */
package ui.viewhandlers

import android.widget.TextView

internal class CoupleAlertRunnable(
    private val textView: TextView,
    private val action: Int,
) : Runnable {

    override fun run() {
        when (action) {
            0 -> {
                textView.tag = false
                textView.text = ""
            }

            else -> {
                textView.tag = true
            }
        }
    }
}
