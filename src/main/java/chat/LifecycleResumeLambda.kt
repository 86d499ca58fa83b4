/*
 * Runs both chat collectors in parallel child coroutines each time the activity reaches RESUMED.
 * repeatOnLifecycle cancels them when the activity drops below RESUMED and restarts them on the
 * next resume.
 */
package chat

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import io.ixteto.ui.fragments.chat.detail.ChatDetailActivity
import kotlinx.coroutines.launch

class LifecycleResumeLambda(private val activity: ChatDetailActivity) {

    suspend operator fun invoke() {
        activity.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            launch { ChatMessagesCollector(activity)() }
            launch { ChatLoadingCollector(activity)() }
        }
    }
}
