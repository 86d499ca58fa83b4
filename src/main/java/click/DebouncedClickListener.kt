/*
 * Runs the click block at most once per intervalMillis, timed by the monotonic elapsed-realtime
 * clock.
 */
package click

import android.os.SystemClock
import android.view.View

/**
 * 連打防止済みのOnClickListener
 */
class DebouncedClickListener(
    private val intervalMillis: Long,
    private val block: (View) -> Unit
) : View.OnClickListener {
    private var lastClickTime = 0L

    override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        // Rejected taps leave lastClickTime unchanged, so a burst of taps cannot extend the wait.
        if (now - lastClickTime >= intervalMillis) {
            lastClickTime = now
            block(v)
        }
    }
}
