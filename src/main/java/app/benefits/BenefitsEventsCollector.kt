/*
 * Loads events from the use case into the view model through a ResultEmitter, with loading shown
 * around the run.
 */
package app.benefits

import app.viewmodel.showLoading
import app.viewmodel.hideLoading
import feed.ErrorHandlingContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class BenefitsEventsCollector(private val viewModel: BenefitsViewModel) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        // onCompletion sits before catch, so hideLoading runs after success, failure or
        // cancellation. catch then hands upstream errors to handleError instead of rethrowing
        // them.
        viewModel.getEventsUseCase.execute(Unit)
            .onStart { viewModel.showLoading() }
            .onCompletion { viewModel.hideLoading() }
            .catch { viewModel.handleError(it) }
            .collect(ResultEmitter(viewModel, viewModel) as FlowCollector<Any?>)
    }
}
