package app.inbox

import androidx.activity.OnBackPressedCallback
import io.ixteto.ui.v2.inbox.requestfollow.InboxRequestFollowActivity

/** The follow-request list's back press: the list closes and the inbox it came from shows again. */
class InboxFollowAction(private val activity: InboxRequestFollowActivity) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        activity.finish()
    }
}
