/*
 * Click handler for the inbox screen: kind 0 opens the follow-requests screen from the activity,
 * and any other kind opens the link-provider selection.
 */
package app.inbox

import android.view.View
import io.ixteto.ui.v2.inbox.main.InboxMainActivity

class InboxMainClickHandler(
    private val activity: InboxMainActivity,
    private val kind: Int
) : Function1<View, Unit> {

    override fun invoke(view: View) {
        when (kind) {
            0 -> {
                com.bumptech.glide.NavigationHelpers.openFollowRequests(activity)

            }
            else -> {

                com.bumptech.glide.NavigationHelpers.openLinkProviderSelect(activity)
            }
        }
    }
}
