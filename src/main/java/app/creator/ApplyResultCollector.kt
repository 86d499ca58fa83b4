package app.creator

import io.ixteto.core.data.model.BaseResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/** Hands a creator application's result on: a failure to [onError], a success to the view model's apply state. */
internal class ApplyResultCollector(
    private val onError: (Throwable) -> Unit,
    private val scope: CoroutineScope,
    private val viewModel: CreatorViewModel,
) : FlowCollector<BaseResult<Boolean>> {
    override suspend fun emit(value: BaseResult<Boolean>) {
        when (value) {
            is BaseResult.Failure -> onError(value.exception)
            is BaseResult.Success -> scope.launch { viewModel.applyState.emit(value.data) }
            BaseResult.SuccessNoData -> Unit
        }
    }
}
