/*
 * Wraps a ResponseException in BaseResult.Failure and emits it to the flow collector given at
 * construction.
 */
package app.feed8

import io.ixteto.core.data.exception.ResponseException
import io.ixteto.core.data.model.BaseResult
import kotlinx.coroutines.flow.FlowCollector

class LevelInfoFailureCollector(private val collector: FlowCollector<BaseResult<*>>) {
    suspend operator fun invoke(error: ResponseException) {
        collector.emit(BaseResult.Failure<Nothing>(error))
    }
}
