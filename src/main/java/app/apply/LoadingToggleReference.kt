package app.apply

import app.viewmodel.showLoading
import app.viewmodel.hideLoading

/**
 * Wraps show and hide as plain callbacks so the submit flow can pass them separately.
 */
class LoadingToggleReference(
    private val viewModel: ApplyOfficialViewModel,
    private val mode: Int,
) : () -> Unit {
    // Mode 0 shows the loading indicator, any other mode hides it.
    override fun invoke() {
        when (mode) {
            0 -> viewModel.showLoading()
            else -> viewModel.hideLoading()
        }
    }
}
