package chat

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import io.ixteto.ui.fragments.chat.detail.ChatDetailActivity

// Runs the update collectors while the activity is at least STARTED.
suspend fun StartedLifecycleCollector(activity: ChatDetailActivity) {
    // The block restarts on every STARTED and is cancelled on STOP. The two collectors run in
    // sequence.
    activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
        ChatMessageUpdateCollector(activity)
        ChannelUpdateCollector(activity)
    }
}
