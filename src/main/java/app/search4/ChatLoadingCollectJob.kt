/*
 * Mirrors the view model's loading state onto the activity by collecting it with
 * ChatEffectCollector in kind 1 mode.
 */
package app.search4

import io.ixteto.ui.fragments.chat.selection.ChatSelectionActivity

class ChatLoadingCollectJob(private val activity: ChatSelectionActivity) {
    suspend fun run() {
        activity.viewModel.loadingState.collect(ChatEffectCollector(activity, 1))
    }
}
