package chat2

import app.viewmodel.BaseViewModel

internal data class ErrorDisplayAdapter(
    private val viewModel: BaseViewModel<*>,
    private val type: ChannelListContract.Type
) : (Throwable) -> Unit {

    /**
     * The cast throws ClassCastException unless viewModel is a ChatChannelsViewModel.
     */
    override fun invoke(p1: Throwable) {
        (viewModel as ChatChannelsViewModel).showError(p1)
    }
}
