/*
 * Forwards throwables to the view model's showError for the submit flow.
 */
package app.apply

import app.viewmodel.showError

class ShowErrorReference(
    private val viewModel: ApplyOfficialViewModel,
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        viewModel.showError(throwable)
    }
}
