/*
 * Maps a level-info response to its entity and emits it as BaseResult.Success, so a null response
 * yields a Success that wraps null.
 */
package app.feed8

import io.ixteto.core.data.model.BaseResult
import io.ixteto.core.data.model.response.LevelInfoResponse
import kotlinx.coroutines.flow.FlowCollector

class LevelInfoSuccessCollector(
    private val collector: FlowCollector<BaseResult<*>>
) {

    suspend operator fun invoke(response: LevelInfoResponse?) {
        collector.emit(BaseResult.Success(response?.toEntity()))
    }
}
