package app.main.flow

// Kind 0 shows the loading indicator, any other kind hides it
class LoadingToggle(
    val viewModel: MainFlowViewModel,
    val kind: Int,
) : () -> Unit {
    /**
     * As a () -> Unit it can be passed as a plain callback.
     */
    override fun invoke() {
        if (kind == 0) viewModel.showLoading() else viewModel.hideLoading()
    }
}
