/*
 * Shows each value of the view model's isLoading stream on the activity's loading indicator,
 * suspending until its coroutine is cancelled.
 */
package chat

import io.ixteto.ui.fragments.chat.detail.ChatDetailActivity

class ChatLoadingCollector(private val activity: ChatDetailActivity) {

    suspend operator fun invoke() {
        activity.viewModel.isLoading.collect { isLoading ->
            activity.showLoading(isLoading)
        }
    }
}
