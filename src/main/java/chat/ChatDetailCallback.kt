package chat

import app.chat.action.BlockUser
import app.chat.action.ResendMessage
import app.chat.action.UnBlockUser
import com.bumptech.glide.NavigationHelpers
import com.sendbird.android.message.BaseMessage
import io.ixteto.th.R
import io.ixteto.ui.fragments.chat.detail.ChatDetailActivity
import selection.dialog.SelectionItem

/**
 * The chat screen's one-argument callbacks; [kind] picks which: 5 a tapped avatar opens that
 * profile, 6 a tapped failed message is sent again, 7 a long-pressed message offers copy and
 * delete, 8 and 10 the block and unblock confirmations.
 */
class ChatDetailCallback(private val activity: ChatDetailActivity, private val kind: Int) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            5 -> NavigationHelpers.openProfile(activity, value as Int)
            6 -> activity.viewModel.send(ResendMessage(value as BaseMessage))
            7 -> {
                val message = value as BaseMessage
                activity.showSelection(
                    listOf(
                        SelectionItem("1", R.string.copy_message, null, ChatMessageActionLambda(activity, message, 2)),
                        SelectionItem("2", R.string.delete_message, null, ChatMessageActionLambda(activity, message, 0))
                    )
                )
            }
            8 -> activity.viewModel.send(BlockUser.INSTANCE)
            else -> activity.viewModel.send(UnBlockUser.INSTANCE)
        }
    }
}
