package app.view.effects

import android.view.View

class VisibilityRunnable(
    val view: View,
    val mode: Int) : Runnable {

    // Mode 0 makes the view invisible; any other mode makes it visible.
    override fun run() {
        if (mode == 0) {
            // INVISIBLE still keeps the view's layout space, unlike GONE.
            view.visibility = View.INVISIBLE;
        } else {
            view.visibility = View.VISIBLE;
        }
    }

}
