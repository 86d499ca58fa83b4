/*
 * Runs the view model's loader source with no input and hands its results to ResultHandler, which
 * receives the view model twice; errors go to ErrorHandlingContinuation with the same view model.
 */
package app.profile.actions

import app.login.phone.ProfileFlowOperator
import feed.ErrorHandlingContinuation
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion

class CandidateLoader(private val viewModel: ProfileViewModel) {
    // Requests the loader source and pipes the resulting flow into ResultHandler.
    suspend fun load() {
        val source = viewModel.loaderSource.Q(Unit)
        source
            .onStart(LoaderFlowLambda(2, null))
            .catch(ErrorHandlingContinuation(null, viewModel, 20))
            .onCompletion(ProfileFlowOperator(17, null)).collect(ResultHandler(viewModel, viewModel))
    }
}
