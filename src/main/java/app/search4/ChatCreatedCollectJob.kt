/*
 * Runs a ChatCreatedBlock on the activity. repeatOnLifecycle restarts the block each time the
 * lifecycle re-enters CREATED and cancels it when the lifecycle falls below that state.
 */
package app.search4

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import io.ixteto.ui.fragments.chat.selection.ChatSelectionActivity

class ChatCreatedCollectJob(private val activity: ChatSelectionActivity) {
    suspend fun run() {
        activity.repeatOnLifecycle(Lifecycle.State.CREATED) {
            ChatCreatedBlock(activity).run()
        }
    }
}
