package launch

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View

/** A finger's tap at the middle of [view]'s box, through its window, a screen's or a dialog's (whatever view lies on top takes it). */
fun fingerTap(view: View) {
    val at = IntArray(2).also { view.getLocationInWindow(it) }
    val (x, y) = Pair(at[0] + view.width / 2f, at[1] + view.height / 2f)
    val time = SystemClock.uptimeMillis()
    view.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
    view.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time + 80, MotionEvent.ACTION_UP, x, y, 0))
}
