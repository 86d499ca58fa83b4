/*
 * Builds one of two helpers for the activity. Kind 0 makes the list adapter, whose item clicks
 * send OnSelectUser events. Any other kind makes the load-more handler, which sends
 * LoadMoreFollowings with the requested page.
 */
package app.search4

import app.loadmore.LoadMoreHandler
import chat.selection.UserSelectionAdapter
import io.ixteto.ui.fragments.chat.selection.ChatSelectionActivity

class ChatSelectionFactory(
    private val activity: ChatSelectionActivity,
    private val kind: Int,
) : () -> Any {
    // Kind 0 builds the user list adapter; any other kind the load-more handler
    override fun invoke(): Any = when (kind) {
        0 -> UserSelectionAdapter { profile ->
            activity.viewModel.onEvent(OnSelectUser(profile))
        }
        else -> LoadMoreHandler(
            30,
            1,
            { page -> activity.viewModel.onEvent(LoadMoreFollowings(page)) },
            0,
        )
    }
}
