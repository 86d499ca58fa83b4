/*
 * Receives the Uri chosen through an activity result, turns Sendbird's automatic background
 * detection back on, and passes a non-null Uri to the chat detail view model as a SendFileMessage
 * event.
 */
package chat

import android.net.Uri
import androidx.activity.result.ActivityResultCallback
import app.chat.action.SendFileMessage as UriSelectedEvent
import com.sendbird.android.SendbirdChat
import io.ixteto.ui.fragments.chat.detail.ChatDetailActivity

class ChatDetailResultCallback(
    private val activity: ChatDetailActivity,
    private val kind: Int
) : ActivityResultCallback<Uri?> {
    override fun onActivityResult(input: Uri?) {
        // Every kind runs the same steps. Detection is turned back on before the null check, so it
        // is restored even when no Uri comes back.
        when (kind) {
            0 -> {
                SendbirdChat.setAutoBackgroundDetection(true)
                val viewModel = activity.viewModel()
                if (input != null) {
                    viewModel.dispatch(UriSelectedEvent(input))
                }
            }
            else -> {
                SendbirdChat.setAutoBackgroundDetection(true)
                val viewModel = activity.viewModel()
                if (input != null) {
                    viewModel.dispatch(UriSelectedEvent(input))
                }
            }
        }
    }
}
