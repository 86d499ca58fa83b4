/*
 * Emits the search repository's candidate list as one value each time a fetch runs.
 */
package app.editor.engine

import app.flow.ViewBindingAdapters
import io.ixteto.data.repo.search.SearchRepository
import kotlinx.coroutines.flow.FlowCollector

/** The vote's candidates (the search repository's candidate list). */
class CandidatesFlow(private val searchRepo: SearchRepository) : ViewBindingAdapters<Unit, Any?>() {
    /**
     * The Unit parameter carries nothing, so para goes unused.
     */
    override suspend fun fetch(flow: FlowCollector<Any?>, para: Unit) {
        flow.emit(searchRepo.getCandidates())
    }
}
