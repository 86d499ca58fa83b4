package app.main.flow

// The camera tab's callbacks for LazyValues.openCamera, on the main screen's view model.

/** A camera that could not be opened: the error is the main screen's. */
class LinksAction(private val viewModel: MainFlowViewModel) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) = viewModel.showError(error)
}

/** Kind 0 shows the main screen's loading state while the camera opens, kind 1 hides it. */
class OtherProfileCheatListener(private val viewModel: MainFlowViewModel, private val kind: Int) : () -> Unit {
    override fun invoke() = if (kind == 0) viewModel.showLoading() else viewModel.hideLoading()
}
