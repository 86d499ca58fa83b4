/*
 * Feeds every effect from the activity's view model into ChatEffectCollector in kind 0 mode.
 */
package app.search4

import io.ixteto.ui.fragments.chat.selection.ChatSelectionActivity

class ChatEffectCollectJob(private val activity: ChatSelectionActivity) {
    suspend fun run() {
        activity.viewModel.effects.collect(ChatEffectCollector(activity, 0))
    }
}
