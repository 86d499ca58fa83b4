/*
 * Forwards a ResponseException to the collector as a Failure, for a result of any non-null type.
 */
package app.auth.link

import io.ixteto.core.data.exception.ResponseException
import io.ixteto.core.data.model.BaseResult
import kotlinx.coroutines.flow.FlowCollector

suspend fun <T : Any> emitFailureCoroutine(fc: FlowCollector<BaseResult<T>>, result: ResponseException) {
    fc.emit(BaseResult.Failure(result))
}
