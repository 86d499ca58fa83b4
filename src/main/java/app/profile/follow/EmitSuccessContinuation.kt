/*
 * Re-wraps a stored result's data in a new BaseResult.Success and emits it to a stored collector;
 * result must be a Success, or the cast throws.
 */
package app.profile.follow

import io.ixteto.core.data.model.BaseResult
import kotlinx.coroutines.flow.FlowCollector

class EmitSuccessContinuation(
    private val flowCollector: FlowCollector<BaseResult<*>>,
    private val result: BaseResult<*>
) {
    suspend fun emit() {
        flowCollector.emit(value = BaseResult.Success(data = (result as BaseResult.Success<*>).data))
    }
}
