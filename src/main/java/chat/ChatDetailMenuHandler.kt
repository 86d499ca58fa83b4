package chat

import android.app.AlertDialog
import app.chat.action.DeleteMessage
import app.chat.action.DeletePendingMessage
import app.chat.action.ResendMessage
import com.sendbird.android.message.BaseMessage
import io.ixteto.th.R
import io.ixteto.ui.fragments.chat.detail.ChatDetailActivity

/**
 * The chat screen's menu rows; [kind] 10 blocks the partner, any other deletes the conversation,
 * each after a confirmation whose positive button goes to ChatDetailClickHandler (8 block, 9 hide).
 */
class ChatDetailMenuHandler(private val activity: ChatDetailActivity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        val builder = AlertDialog.Builder(activity)
        val confirmId = if (kind == 10) {
            builder.setTitle(activity.getString(R.string.block_profile_popup_title, activity.viewModel.profileFlow.value?.nickname ?: "")).setMessage(R.string.block_profile_popup_body)
            8
        } else {
            builder.setTitle(R.string.delete_message)
            9
        }
        builder.setNegativeButton(R.string.cancel, null)
            .setPositiveButton(R.string.ok) { dialog, _ -> ChatDetailClickHandler(activity, confirmId)(dialog) }
            .show()
    }
}

/**
 * A message's menu rows; [kind] 0 resends a failed message, 1 deletes it from the pending list,
 * 2 copies its text, any other unsends it.
 */
class MessageMenuHandler(
    private val activity: ChatDetailActivity,
    private val message: BaseMessage,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> activity.viewModel.send(ResendMessage(message))
            1 -> activity.viewModel.send(DeletePendingMessage(message))
            2 -> ChatMessageActionLambda(activity, message, 2)()
            else -> activity.viewModel.send(DeleteMessage(message))
        }
    }
}
