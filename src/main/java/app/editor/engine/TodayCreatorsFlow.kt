/*
 * Emits the search repository's today creators result as one untyped value, ignoring the Unit
 * input.
 */
package app.editor.engine

import app.flow.ViewBindingAdapters
import io.ixteto.data.repo.search.SearchRepository
import kotlinx.coroutines.flow.FlowCollector

internal class TodayCreatorsFlow(private val searchRepo: SearchRepository) : ViewBindingAdapters<Unit, Any?>() {
    override suspend fun fetch(flow: FlowCollector<Any?>, para: Unit) {
        flow.emit(searchRepo.getTodayCreators())
    }
}
