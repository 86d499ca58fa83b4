/*
 * Emits exactly one search result per call.
 */
package sendbird.connect

import io.ixteto.core.data.model.BaseResult
import io.ixteto.data.repo.search.SearchRepository
import io.ixteto.data.repo.search.SearchRepositoryImpl
import kotlinx.coroutines.flow.FlowCollector
import usecase.FlowUseCase

class SearchProfilesFlow(
    private val searchRepo: SearchRepository,
) : FlowUseCase<SearchParams, BaseResult<*>>() {

    override suspend fun execute(collector: FlowCollector<BaseResult<*>>, parameter: SearchParams): Unit = with(collector) {
        // A whitespace-only keyword counts as blank and returns an empty success list without
        // calling the repository.
        if (parameter.keyword.isBlank()) {
            emit(BaseResult.Success(emptyList<Any>()))
            return@with
        }
        // searchRepo must be a SearchRepositoryImpl, or the cast throws. The repository's result
        // is emitted unchanged.
        emit((searchRepo as SearchRepositoryImpl).getProfilesSearchResult(parameter.keyword))
    }
}
