package app.editor.engine

import app.flow.ViewBindingAdapters
import io.ixteto.data.repo.search.SearchRepository
import kotlinx.coroutines.flow.FlowCollector

/** The current vote's information (the search repository's vote info). */
class VoteInfoFlow(private val searchRepo: SearchRepository) : ViewBindingAdapters<Unit, Any?>() {
    override suspend fun fetch(flow: FlowCollector<Any?>, para: Unit) {
        flow.emit(searchRepo.getVoteInfo())
    }
}
