package chat

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import io.ixteto.ui.fragments.chat.detail.ChatDetailActivity
import kotlinx.coroutines.CoroutineScope

// Runs the chat collectors while the activity is at least CREATED.
suspend fun CreatedLifecycleCollector(activity: ChatDetailActivity) {
    // The block restarts on each return to CREATED and is cancelled below it. The profile and
    // channel collectors are launched beside the list's, which runs in the block itself.
    activity.repeatOnLifecycle(Lifecycle.State.CREATED) {
        (ChatDetailUpdateLambda(activity, null) as suspend CoroutineScope.() -> Unit)(this)
        (ChatDetailStatusLambda(activity, null) as suspend CoroutineScope.() -> Unit)(this)
        ChatListCollector(activity)
    }
}
