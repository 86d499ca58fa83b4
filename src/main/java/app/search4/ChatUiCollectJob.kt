/*
 * Collects the view model's error flow into a ChatListCollector. collectLatest cancels handling of
 * an earlier value when a newer one arrives.
 */
package app.search4

import io.ixteto.ui.fragments.chat.selection.ChatSelectionActivity
import kotlinx.coroutines.flow.collectLatest

class ChatUiCollectJob(private val activity: ChatSelectionActivity) {
    suspend fun run() {
        activity.viewModel.errorFlow.collectLatest(ChatListCollector(activity, null) as suspend (Any?) -> Unit)
    }
}
