package viewext

import android.app.Activity
import android.view.View
import extensions.AndroidExtensions

/** Hides the soft keyboard that this view's window shows (AndroidExtensions.hideKeyboard). */
fun View.hideKeyboard() = AndroidExtensions.hideKeyboard(this)

/** Runs [block] after the current frame, once the screen's views have taken their new state. */
fun Activity.runDeferred(block: () -> Any?) {
    window.decorView.post { block() }
}
