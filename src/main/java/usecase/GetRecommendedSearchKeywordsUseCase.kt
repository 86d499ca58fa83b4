package usecase

import io.ixteto.core.data.model.BaseResult
import io.ixteto.core.data.model.Keyword
import io.ixteto.data.repo.search.SearchRepository
import kotlinx.coroutines.flow.FlowCollector

/** The keywords recommended for search (GET recommend-search-keywords). */
class GetRecommendedSearchKeywordsUseCase(private val searchRepository: SearchRepository) :
    FlowUseCase<Unit, BaseResult<List<Keyword>>>() {
    override suspend fun execute(collector: FlowCollector<BaseResult<List<Keyword>>>, params: Unit) {
        collector.emit(searchRepository.getKeywordList())
    }
}
