package runnables

import android.view.View

/**
 * R8 lambda group of runnables posted to a view to refresh it once it is laid out; [kind] 2 lays
 * the view out again, 3 redraws it.
 */
class ViewPostRunnable(private val view: View, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            2 -> view.requestLayout()
            3 -> view.invalidate()
        }
    }
}
