package app.usersearch

import usecase.FlowUseCase
import io.ixteto.core.data.model.BaseResult
import io.ixteto.core.data.model.Profile
import io.ixteto.data.repo.search.SearchRepository
import kotlinx.coroutines.flow.FlowCollector

/** The keyword a user search looks for. */
data class SearchUserParams(val keyword: String)

/** The profiles whose names match a keyword (the chat user-selection screen's search). */
class SearchUser(private val searchRepository: SearchRepository) : FlowUseCase<SearchUserParams, BaseResult<List<Profile>>>() {
    @Suppress("UNCHECKED_CAST")
    override suspend fun execute(collector: FlowCollector<BaseResult<List<Profile>>>, params: SearchUserParams) {
        collector.emit(searchRepository.getProfilesSearchResult(params.keyword) as BaseResult<List<Profile>>)
    }
}
