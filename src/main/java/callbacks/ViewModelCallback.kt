package callbacks

import chat2.ChatChannelsViewModel
import paging.IdleLoadState

/**
 * The view models' no-argument callbacks, chosen by [kind] (R8's lambda group). Kind 8: a channel
 * page finished loading, so the loading indicators go away.
 */
class ViewModelCallback(private val viewModel: Any, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            8 -> {
                val channels = viewModel as ChatChannelsViewModel
                channels.filterState.value = IdleLoadState
                channels.hideLoading()
            }
        }
    }
}
