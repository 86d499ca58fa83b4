/*
 * Forwards the page number to the repository and emits its BaseResult as it is, so both success
 * and failure reach the collector.
 */
package app.editor.engine

import app.flow.ViewBindingAdapters
import io.ixteto.core.data.model.BaseResult
import io.ixteto.core.data.model.ValbeTor
import io.ixteto.data.repo.search.SearchRepository
import kotlinx.coroutines.flow.FlowCollector

/** A page of the user's celeb pick votes (GET resource/v1/celpicks/vote/history, pageNo). */
class ValbeTorUseCase(private val searchRepo: SearchRepository) : ViewBindingAdapters<Int, BaseResult<List<ValbeTor>>>() {
    override suspend fun fetch(flow: FlowCollector<BaseResult<List<ValbeTor>>>, para: Int) {
        // Nothing tracks pages here; callers choose the page.
        flow.emit(searchRepo.getValbeTor(para))
    }
}
