package app.benefits

import feed.ErrorHandlingContinuation
import handlers.FlowErrorHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class BenefitsEventsCollector(private val viewModel: BenefitsViewModel) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        // Errors go to the view model with code 2; catch sits after onCompletion so it handles
        // upstream failures.
        viewModel.getEventsUseCase.execute(Unit)
            .onStart(EventsLoadingStart(viewModel))
            .onCompletion(ErrorHandlingContinuation(viewModel, 2))
            .catch(FlowErrorHandler(viewModel, 2))
            .collect(BenefitsEventsReceiver(viewModel, viewModel))
    }
}
