package chat2

import app.viewmodel.BaseViewModel

internal data class ErrorDisplayAdapter(
    private val viewModel: BaseViewModel<*>,
    private val type: ChannelListContract.Type
) : (Throwable) -> Unit {
    /** R8's form: the group's case number; every case shows the error. */
    constructor(viewModel: BaseViewModel<*>, @Suppress("UNUSED_PARAMETER") kind: Int) : this(viewModel, ChannelListContract.Type.START)


    /**
     * The cast throws ClassCastException unless viewModel is a ChatChannelsViewModel.
     */
    override fun invoke(p1: Throwable) {
        (viewModel as ChatChannelsViewModel).showError(p1)
    }
}
