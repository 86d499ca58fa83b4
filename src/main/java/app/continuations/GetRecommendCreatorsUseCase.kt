package app.continuations

import usecase.FlowUseCase
import io.ixteto.core.data.model.BaseResult
import io.ixteto.data.repo.recommenduser.RecommendUserApi
import kotlinx.coroutines.flow.FlowCollector

/** The creators recommended to follow, shown in the following tab while it has no feeds. */
class GetRecommendCreatorsUseCase(private val recommendUserRepo: RecommendUserApi) : FlowUseCase<Unit, BaseResult<*>>() {

    override suspend fun execute(flowCollector: FlowCollector<BaseResult<*>>, params: Unit) {
        flowCollector.emit(recommendUserRepo.getRecommendUserList())
    }
}
