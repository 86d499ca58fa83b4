/*
 * Turns a ResponseException into a Boolean result, treating two error codes as a plain negative
 * answer.
 */
package app.auth.link

import io.ixteto.core.data.exception.ResponseException
import io.ixteto.core.data.model.BaseResult
import kotlinx.coroutines.flow.FlowCollector

suspend fun emitErrorCodeCoroutine(fc: FlowCollector<BaseResult<Boolean>>, exception: ResponseException) {
    // Only the exact strings "205" and "14" become Success(false); every other code, such as
    // "500", is forwarded as Failure.
    when (exception.errorCode) {
        "205", "14" -> {
            fc.emit(BaseResult.Success(false))
        }
        else -> {
            fc.emit(BaseResult.Failure(exception))
        }
    }
}
