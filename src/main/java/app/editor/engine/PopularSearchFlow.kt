package app.editor.engine

import io.ixteto.core.data.model.BaseResult
import io.ixteto.core.data.model.Keyword
import io.ixteto.data.repo.search.SearchRepository
import kotlinx.coroutines.flow.FlowCollector
import usecase.FlowUseCase

/**
 * The popular (recommended) search keywords, GET recommend-search-keywords: the search tab shows
 * them and hands them to the search browser. Its decompiled frame is FilterPassContinuationW.
 */
class PopularSearchFlow(private val searchRepository: SearchRepository) : FlowUseCase<Unit, BaseResult<List<Keyword>>>() {

    override suspend fun execute(collector: FlowCollector<BaseResult<List<Keyword>>>, params: Unit) = collectPopularSearch(collector)

    suspend fun collectPopularSearch(flow: FlowCollector<BaseResult<List<Keyword>>>) {
        flow.emit(searchRepository.getKeywordList())
    }
}
