/*
 * Item touch listener that claims every gesture on the RecyclerView and then ignores it, since
 * interception always returns true whatever kind is.
 */
package account.linking

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

class NoOpTouchListener(private val kind: Int) : RecyclerView.OnItemTouchListener {
  override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
    when (kind) {
      0, 1 -> return
    }
  }

  override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
    when (kind) {
      0, 1 -> return true
    }
    return true
  }

  override fun onRequestDisallowInterceptTouchEvent(z: Boolean) {}
}
