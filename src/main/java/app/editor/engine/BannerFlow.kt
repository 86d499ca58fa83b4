/*
 * Emits the banner list the search repository returns for the fixed key "SEARCH_HOME" as one
 * untyped value, ignoring the Unit input.
 */
package app.editor.engine

import app.flow.ViewBindingAdapters
import io.ixteto.data.repo.search.SearchRepository
import kotlinx.coroutines.flow.FlowCollector

internal class BannerFlow(private val searchRepo: SearchRepository) : ViewBindingAdapters<Unit, Any?>() {
    override suspend fun fetch(flow: FlowCollector<Any?>, para: Unit) {
        flow.emit(searchRepo.getBannerList("SEARCH_HOME"))
    }
}
