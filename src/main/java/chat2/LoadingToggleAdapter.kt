/*
 * No-argument callback that shows the view model's loading state for START and hides it for
 * COMPLETE.
 */
package chat2

internal class LoadingToggleAdapter(
    private val viewModel: ChatChannelsViewModel,
    private val type: ChannelListContract.Type
) : () -> Unit {

    override fun invoke() {
        when (type) {
            ChannelListContract.Type.START -> viewModel.showLoading()

            ChannelListContract.Type.COMPLETE -> viewModel.hideLoading()
        }
    }
}
