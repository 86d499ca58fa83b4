/*
 * Emits Success(true) only when the text has a non-whitespace character, so "" and "  " give
 * false.
 */
package app.auth.link

import io.ixteto.core.data.model.BaseResult
import kotlinx.coroutines.flow.FlowCollector

suspend fun emitNonBlankCoroutine(fc: FlowCollector<BaseResult<Boolean>>, result: String) {
    fc.emit(BaseResult.Success(result.isNotBlank()))
}
