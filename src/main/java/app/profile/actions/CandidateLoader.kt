package app.profile.actions

import app.login.phone.ProfileFlowOperator
import feed.ErrorHandlingContinuation

class CandidateLoader(private val viewModel: ProfileViewModel) {
    // Requests the loader source and pipes the resulting flow into ResultHandler.
    suspend fun load() {
        // The loader source takes no parameters, so Unit is passed.
        val source = viewModel.loaderSource.Q(Unit)
        oz.t_2(
            oz.x_2(oz.v_2(LoaderFlowLambda(2, null), source), ErrorHandlingContinuation(null, viewModel, 20)),
            ProfileFlowOperator(17, null)
        ).collect(ResultHandler(viewModel, viewModel))
    }
}
