/*
 * Mirrors the app view model's balance into the screen's counter and footer, cancelling an
 * unfinished update when a newer value arrives.
 */
package search2

import android.view.View
import app.binding.RollingCounterBinding
import io.ixteto.th.R
import io.ixteto.ui.v2.search.tab.pick.blocked.SearchPickBlockedActivity
import kotlinx.coroutines.flow.collectLatest

class BlockedActivityCollector(private val activity: SearchPickBlockedActivity) {
  suspend fun collect() {
    activity.appViewModel().balances.collectLatest {
      val binding = activity.binding as RollingCounterBinding

      // A null balance clears the counter and shows loading text if the user is logged in, or the
      // non-login title if not. A non-null value animates in over 1000 ms and clears the footer.
      if (it == null) {
        if (activity.isLoggedIn) {
          binding.footerView.text = activity.getString(R.string.loading).toString() + "..."
        } else {
          binding.footerView.text = activity.getString(R.string.non_login_points_title)
        }
        binding.rollingCounter.text = ""
      } else {
        binding.rollingCounter.setAnimationDuration(1000L)
        binding.rollingCounter.text = it
        binding.footerView.text = ""
      }

      val logo = binding.buttonMute
      if (logo.visibility != View.VISIBLE) {
        logo.visibility = View.VISIBLE
      }
    }
  }
}
