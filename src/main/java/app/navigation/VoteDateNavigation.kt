package app.navigation

import android.content.Intent
import app.feed.ui.TabFocusSetter
import inbox2.NotificationListener
import io.ixteto.ui.v2.search.tab.pick.detail.PickDetailActivity

/**
 * A vote result row's tap: the pick detail screen opens on tab [tabPosition] (1: the pick
 * history) with the vote's date to focus, the extras TabFocusSetter writes.
 */
fun navigateToVoteDate(tabPosition: Int, listener: NotificationListener, voteDate: String) {
    val intent = Intent(listener, PickDetailActivity::class.java)
    TabFocusSetter(tabPosition, voteDate, 0).invoke(intent)
    listener.startActivity(intent)
}
