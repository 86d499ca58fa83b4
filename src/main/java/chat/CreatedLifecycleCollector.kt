package chat

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import io.ixteto.ui.fragments.chat.detail.ChatDetailActivity

// Runs the chat collectors while the activity is at least CREATED.
suspend fun CreatedLifecycleCollector(activity: ChatDetailActivity) {
    // The block restarts on each return to CREATED and is cancelled below it. The calls run
    // sequentially.
    activity.repeatOnLifecycle(Lifecycle.State.CREATED) {
        ChatInputStateCollector(activity)
        ChatRoomStateCollector(activity)
        ChatListCollector(activity)
    }
}
