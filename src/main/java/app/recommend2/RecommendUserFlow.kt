/*
 * Emits exactly one value per run: whatever the recommend-user repository's list call returns,
 * taking no parameters, with execute simply forwarding its collector here.
 */
package app.recommend2

import io.ixteto.core.data.model.BaseResult
import io.ixteto.data.repo.recommenduser.RecommendUserApi
import kotlinx.coroutines.flow.FlowCollector
import usecase.FlowUseCase

class RecommendUserFlow(
    private val recommendUserRepo: RecommendUserApi
) : FlowUseCase<Unit, BaseResult<*>>() {

    suspend fun collectRecommendUsers(
        collector: FlowCollector<BaseResult<*>>,
    ) {
        // Nothing is caught here, so an exception from the repository call propagates out of the
        // flow.
        collector.emit(recommendUserRepo.getRecommendUserList())
    }

    override suspend fun execute(collector: FlowCollector<BaseResult<*>>, params: Unit) {
        collectRecommendUsers(collector)
    }
}
