package app.auth.link

import io.ixteto.core.data.model.BaseResult
import kotlinx.coroutines.flow.FlowCollector

/**
 * Wraps the result in a Success for the collector.
 */
suspend fun emitBooleanValueCoroutine(fc: FlowCollector<BaseResult<Boolean>>, result: Boolean) {
    fc.emit(BaseResult.Success(result))
}

/** The repository's answer may be null; it counts as false. */
suspend fun emitBooleanValueCoroutine(fc: FlowCollector<BaseResult<Boolean>>, result: Boolean?) {
    fc.emit(BaseResult.Success(result == true))
}
