package app.editor.engine

import app.flow.ViewBindingAdapters
import io.ixteto.core.data.model.BaseResult
import io.ixteto.core.data.model.HashTag
import io.ixteto.data.repo.search.SearchRepository
import kotlinx.coroutines.flow.FlowCollector

/** The hashtags found for a keyword (GET resource/v1/search/hashtags); null when the call fails. */
class HashtagsSearchFlow(private val searchRepo: SearchRepository) : ViewBindingAdapters<String, List<HashTag>?>() {
    override suspend fun fetch(flow: FlowCollector<List<HashTag>?>, para: String) {
        flow.emit((searchRepo.getHashtagsSearchResult(para) as? BaseResult.Success)?.data)
    }
}
