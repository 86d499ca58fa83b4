/*
 * Emits the search repository's sound search result for the given string as a single untyped
 * value.
 */
package app.editor.engine

import app.flow.ViewBindingAdapters
import io.ixteto.data.repo.search.SearchRepository
import kotlinx.coroutines.flow.FlowCollector

internal class SoundSearchFlow(private val searchRepo: SearchRepository) : ViewBindingAdapters<String, Any?>() {
    override suspend fun fetch(flow: FlowCollector<Any?>, para: String) {
        flow.emit(searchRepo.getSoundSearchResult(para))
    }
}
