/*
 * Fetches level info from the auth repository and routes the result to the flow collector. A
 * success is emitted through LevelInfoSuccessCollector and a failure through
 * LevelInfoFailureCollector.
 */
package app.feed8

import io.ixteto.core.data.model.BaseResult
import io.ixteto.core.data.model.doWhenFailureCoroutine
import io.ixteto.core.data.model.doWhenSuccessCoroutine
import io.ixteto.data.repo.auth.AuthRepository
import kotlinx.coroutines.flow.FlowCollector

class LevelInfoHandler(private val authRepo: AuthRepository) : usecase.FlowUseCase<Unit, BaseResult<*>>() {

    suspend fun loadLevelInfo(collector: FlowCollector<BaseResult<*>>) {
        val result = authRepo.getLevelInfo()
        // The failure handler runs on the result returned by the success handler.
        val successResult = result.doWhenSuccessCoroutine {
            LevelInfoSuccessCollector(collector).invoke(it)
        }
        successResult.doWhenFailureCoroutine {
            LevelInfoFailureCollector(collector).invoke(it)
        }
    }

    /**
     * Takes no input, so the Unit parameter is ignored, and each run makes one repository call.
     */
    override suspend fun execute(collector: FlowCollector<BaseResult<*>>, params: Unit) {
        loadLevelInfo(collector)
    }
}
