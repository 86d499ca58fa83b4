/*
 * Fetches the winner from the search repository and emits exactly one value for each fetch call,
 * with no state kept between calls.
 */
package app.editor.engine

import app.flow.ViewBindingAdapters
import io.ixteto.core.data.model.BaseResult
import io.ixteto.core.data.model.Candidate
import io.ixteto.data.repo.search.SearchRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Today's winner candidate; null when the request fails or has none. */
class TodayWinnerFlow(private val searchRepo: SearchRepository) : ViewBindingAdapters<Unit, Candidate?>() {
    override suspend fun fetch(flow: FlowCollector<Candidate?>, para: Unit) {
        flow.emit((searchRepo.getTodayWinnerCandidate() as? BaseResult.Success<Candidate>)?.data)
    }

    /**
     * Lets callers write invoke() instead of passing Unit themselves.
     */
    operator fun invoke(): Flow<Candidate?> = invoke(Unit)
}
