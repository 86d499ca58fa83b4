/*
 * Passes the keyword unchanged to the repository's profile search and emits whatever it returns,
 * once for each fetch.
 */
package app.editor.engine

import app.flow.ViewBindingAdapters
import io.ixteto.data.repo.search.SearchRepository
import kotlinx.coroutines.flow.FlowCollector

/** The profiles found for a keyword. */
class UserSearchFlow(private val searchRepo: SearchRepository) : ViewBindingAdapters<String, Any?>() {
    override suspend fun fetch(flow: FlowCollector<Any?>, para: String) {
        flow.emit(searchRepo.getProfilesSearchResult(para))
    }
}
