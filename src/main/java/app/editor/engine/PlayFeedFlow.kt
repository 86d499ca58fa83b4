/*
 * Emits the play feed list from the search repository for the "play" key, passing the integer
 * parameter through unchanged.
 */
package app.editor.engine

import app.flow.ViewBindingAdapters
import io.ixteto.data.repo.search.SearchRepository
import kotlinx.coroutines.flow.FlowCollector

internal class PlayFeedFlow(private val searchRepo: SearchRepository) : ViewBindingAdapters<Int, Any?>() {
    override suspend fun fetch(flow: FlowCollector<Any?>, para: Int) {
        flow.emit(searchRepo.getPlayFeedList("play", para))
    }
}
