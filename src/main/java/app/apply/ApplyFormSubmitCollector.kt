/*
 * Sends the application: the view model's six form fields go into SocialLinks, the apply use
 * case's flow is collected, and loading and errors are reported back to the view model.
 * ApplyOfficialViewModel launches it once per ApplyAction.
 */
package app.apply

import app.viewmodel.showLoading
import app.viewmodel.hideLoading
import app.viewmodel.showError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import app.profile.follow.SocialLinks

class ApplyFormSubmitCollector(
    private val viewModel: ApplyOfficialViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        val socialLinks = SocialLinks(
            viewModel.reasonInput.value,
            viewModel.nameInput.value,
            viewModel.emailInput.value,
            viewModel.phoneInput.value,
            viewModel.addressInput.value,
            viewModel.introInput.value,
        )
        val flow = viewModel.applyForOfficialUseCase.invoke(socialLinks)
        val showLoading = LoadingToggleReference(viewModel, 0)
        val hideLoading = LoadingToggleReference(viewModel, 1)
        val showError = ShowErrorReference(viewModel)
        // onCompletion sits after catch, so the indicator is hidden both on success and after a
        // caught error.
        flow.onStart { showLoading() }
            .catch { showError(it) }
            .onCompletion { hideLoading() }
            .collect(ResultCollector(showError, coroutineScope, viewModel))
    }
}
