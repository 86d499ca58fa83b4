/*
 * Loads one page of candidates for the profile view model, attaching start, error and completion
 * handlers to the flow before collecting it.
 */
package app.profile.actions

import app.login.phone.ProfileFlowOperator
import app.search.browser.ErrorLogLambda
import feed.ErrorHandlingContinuation

import app.request.CandidateRequest
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion

class CandidateFlowCollector(private val viewModel: ProfileViewModel, private val pageIndex: Int, private val isRefresh: Boolean) {

    // Requests the candidate page and pipes the resulting flow into ResultCollector.
    suspend fun collect() {
        // pageIndex and isRefresh are fixed at construction, so each page or refresh needs its own
        // collector.
        val source = viewModel.candidateSource.Q(CandidateRequest(pageIndex, isRefresh))
        source
            .onStart(CandidateFlowLambda(2, null))
            .catch(ErrorHandlingContinuation(null, viewModel, 20))
            .onCompletion(ProfileFlowOperator(16, null)).collect(ResultCollector())
    }
}
