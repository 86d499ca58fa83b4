/*
 * Runs one context action on a chat message. Branch 0 deletes it, 1 starts a reply, and 2 copies
 * its text and confirms with a snackbar; any other value resends it through the view model.
 */
package chat

import android.view.View
import com.sendbird.android.message.BaseMessage
import io.ixteto.th.R
import io.ixteto.ui.fragments.chat.detail.ChatDetailActivity
import app.chat.action.DeleteMessage
import io.ixteto.ui.fragments.chat.detail.model.ReplyToMessage
import app.chat.action.ResendMessage
import q9.copyToClipboard
import q9.dimenToPx
import q9.showSnackbar

class ChatMessageActionLambda(private val activity: ChatDetailActivity,
    private val message: BaseMessage, private val branch: Int) : () -> Unit {

    override fun invoke() {
        val currentMessage = message
        val chatActivity = activity
        when (branch) {
            0 -> {
                chatActivity.viewModel.send(DeleteMessage(currentMessage))
            }
            1 -> {
                chatActivity.viewModel.onEvent(ReplyToMessage(currentMessage))
            }
            2 -> {
                chatActivity.copyToClipboard(currentMessage.message.toString())
                // The snackbar is anchored to the activity's root content view and gets a pixel
                // value converted from R.dimen.dp85 as its third argument.
                chatActivity.showSnackbar(chatActivity.findViewById<View>(android.R.id.content),
                    chatActivity.getString(R.string.copy_message_snackbar),
                    dimenToPx(R.dimen.dp85, chatActivity))
            }
            else -> {
                chatActivity.viewModel.send(ResendMessage(currentMessage))
            }
        }
    }
}
