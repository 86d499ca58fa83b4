/*
 * Runs the view model's already-show on-boarding use case with no input, adds a start step and
 * completion logging, and lets UserMuteCollector receive any values.
 */
package search.main

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import app.search.browser.ErrorLogLambda
import feed.UserMuteCollector
import app.login.phone.ProfileFlowOperator
import kotlinx.coroutines.flow.FlowCollector

class AlreadyShownCheckCoroutine(private val viewModel: SearchMainViewModel) {
    suspend operator fun invoke() {
        val flow = viewModel.alreadyShowSearchOnBoardingUseCase(Unit)
        // catch sits last, so it handles failures from the use case and from the onStart and
        // onCompletion steps, but not from UserMuteCollector.
        flow
                .onStart { (OnBoardingEmptyLambda(2, null) as suspend FlowCollector<Nothing>.() -> Unit).invoke(this) }.onCompletion { (ErrorLogLambda(7, null) as suspend FlowCollector<Nothing>.(Throwable?) -> Unit).invoke(this, it) }.catch { ProfileFlowOperator(12).invoke(it) }.collect(
                UserMuteCollector(4)
        )
    }
}
