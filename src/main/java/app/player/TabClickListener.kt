package app.player

import android.os.SystemClock
import android.view.View
import io.ixteto.ui.customview.BottomNavigationView

class TabClickListener(private val navView: BottomNavigationView)
    : View.OnClickListener {
  private var lastClickTime = 0L

  override fun onClick(v: View) {
    // Ignores clicks that come within 800 ms of the last handled one
    val now = SystemClock.elapsedRealtime()
    if (now - lastClickTime < 800) return
    lastClickTime = now
    // A selected tab reports a reselection and an unselected one a selection; the tag must be a
    // String or the cast throws.
    if (v.isSelected) navView.listener?.onNavigationReselected(v.tag as String)
    else navView.listener?.onNavigationClicked(v.tag as String)
  }
}
