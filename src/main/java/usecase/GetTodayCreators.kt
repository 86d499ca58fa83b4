package usecase

import io.ixteto.core.data.model.BaseResult
import io.ixteto.core.data.model.TodayCeleb
import io.ixteto.data.repo.search.SearchRepository
import kotlinx.coroutines.flow.FlowCollector

/**
 * The past celeb pick winners (GET resource/v1/celpicks/winners/history): emits the list (empty
 * when the server sends none); a failed call fails the flow with its exception.
 */
class GetTodayCreators(private val searchRepository: SearchRepository) : FlowUseCase<Unit, List<TodayCeleb>>() {
    override suspend fun FlowCollector<List<TodayCeleb>>.z(params: Unit) {
        when (val result = searchRepository.getTodayCreators()) {
            is BaseResult.Success -> emit(result.data)
            is BaseResult.Failure -> throw result.exception
            else -> emit(emptyList())
        }
    }
}
