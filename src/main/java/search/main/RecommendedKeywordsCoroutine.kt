/*
 * Loads recommended search keywords through the view model's use case with no input, and wraps the
 * flow with a start step, completion logging and an error step before OnBoardingResultCollector
 * receives the values.
 */
package search.main

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import app.search.browser.ErrorLogLambda
import app.login.phone.ProfileFlowOperator
import kotlinx.coroutines.flow.FlowCollector

class RecommendedKeywordsCoroutine(private val viewModel: SearchMainViewModel) {
    suspend operator fun invoke() {
        val flow = viewModel.getRecommendedSearchKeywordsUseCase(Unit)
        // Errors thrown inside OnBoardingResultCollector get past catch and reach the caller.
        flow
                .onStart { (OnBoardingPassThroughLambda(2, null) as suspend FlowCollector<Nothing>.() -> Unit).invoke(this) }
                .onCompletion { (ErrorLogLambda(6, null) as suspend FlowCollector<Nothing>.(Throwable?) -> Unit).invoke(this, it) }
                .catch { ProfileFlowOperator(11).invoke(it) }.collect(OnBoardingResultCollector(viewModel))
    }
}
