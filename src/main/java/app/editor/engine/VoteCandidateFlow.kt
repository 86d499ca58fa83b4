package app.editor.engine

import app.flow.ViewBindingAdapters
import io.ixteto.core.data.model.BaseResult
import io.ixteto.data.repo.search.SearchRepository
import kotlinx.coroutines.flow.FlowCollector

/**
 * Votes for a candidate; the vote's result is only a Boolean, so after a successful vote the vote
 * information is fetched again ([voteInfo]) and emitted.
 */
class VoteCandidateFlow(
    private val searchRepo: SearchRepository,
    private val voteInfo: VoteInfoFlow,
) : ViewBindingAdapters<CandidateParams, Any?>() {
    override suspend fun fetch(flow: FlowCollector<Any?>, para: CandidateParams) {
        val result = searchRepo.voteCandidate(para.candidateId)
        if (result is BaseResult.Success) voteInfo.fetch(flow, Unit) else flow.emit(result)
    }
}
