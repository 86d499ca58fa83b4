/*
 * Runs a LinkAction each time the activity reaches RESUMED. repeatOnLifecycle cancels it when the
 * activity leaves that state and starts it again on the next resume.
 */
package app.search4

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import io.ixteto.ui.fragments.chat.selection.ChatSelectionActivity

class ChatResumedCollectJob(private val activity: ChatSelectionActivity) {
    suspend fun run() {
        activity.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            LinkAction(activity).run()
        }
    }
}
