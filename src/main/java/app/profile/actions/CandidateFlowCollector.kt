package app.profile.actions

import app.login.phone.ProfileFlowOperator
import app.search.browser.ErrorLogLambda

import app.request.CandidateRequest

class CandidateFlowCollector(private val viewModel: ProfileViewModel, private val pageIndex: Int, private val isRefresh: Boolean) {

    // Requests the candidate page and pipes the resulting flow into ResultCollector.
    suspend fun collect() {
        // The page index and refresh flag are fixed when this collector is constructed.
        val source = viewModel.candidateSource.Q(CandidateRequest(pageIndex, isRefresh))
        oz.t_2(
            oz.x_2(oz.v_2(CandidateFlowLambda(2, null), source), ErrorLogLambda(8, null)),
            ProfileFlowOperator(16, null)
        ).collect(ResultCollector())
    }
}
