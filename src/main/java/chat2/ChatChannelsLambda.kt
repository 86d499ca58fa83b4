/*
 * Builds one of three things, chosen by caseId. Case 0 opens the chat selection screen and returns
 * Unit. Case 1 builds the ChatAdapter with both ChannelMenuLambda cases. Any other case builds the
 * pagination listener whose callback sends LoadMoreChannelsAction.
 */
package chat2

import app.ui.contracts.ChatAdapter
import android.content.Intent
import io.ixteto.ui.fragments.chat.channel.ChatChannelsActivity
import io.ixteto.ui.fragments.chat.selection.ChatSelectionActivity
import app.feed.ui.InitPageIntentSetter as IntentInit
import app.loadmore.LoadMoreHandler as PaginationListener

class ChatChannelsLambda(
    private val activity: ChatChannelsActivity,
    private val caseId: Int,
) : () -> Any {
    override fun invoke(): Any = when (caseId) {
        0 -> {
            val intent = Intent(activity, ChatSelectionActivity::class.java)
            IntentInit.plainIntent(intent)
            intent.data = activity.intent.data
            activity.startActivityForResult(intent, -1, null)
            Unit
        }
        // The first callback builds a new case-0 lambda on every run, so the selection screen
        // opens again each time.
        1 -> ChatAdapter(
            { ChatChannelsLambda(activity, 0)() },
            ChannelMenuLambda(activity, 0),
            ChannelMenuLambda(activity, 1)
        )
        else -> PaginationListener(
            activity.queryLimit,
            1,
            ChatChannelsClickListener(activity, 2),
            0
        )
    }
}
