package viewext

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/** Hides the soft keyboard that this view's window shows. */
fun View.hideKeyboard() {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .hideSoftInputFromWindow(windowToken, 0)
}

/** Runs [block] after the current frame, once the screen's views have taken their new state. */
fun Activity.runDeferred(block: () -> Any?) {
    window.decorView.post { block() }
}
