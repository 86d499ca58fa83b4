/*
 * Routes each result of the level rules flow: a failure whose exception is a ResponseException
 * sends a LevelEvent whose flag is true only for error code "404", a success is handed to
 * ChannelResultCallbacks on the IO dispatcher, and SuccessNoData does nothing.
 */
package creator.level

import io.ixteto.core.data.exception.ResponseException
import io.ixteto.core.data.model.BaseResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

/**
 * Collector for level rule results
 */
class LevelResultCollector(
    private val viewModel: LevelViewModel,
    private val scope: CoroutineScope
) : FlowCollector<BaseResult<*>> {

    override suspend fun emit(result: BaseResult<*>) {
        when {
            // A failure whose exception is not a ResponseException sends no event at all.
            result is BaseResult.Failure -> {
                (result.exception as? ResponseException)?.let { exception ->
                    viewModel.sendEvent(LevelEvent(exception.errorCode == "404"))
                }
            }
            result is BaseResult.Success -> {
                withContext(Dispatchers.IO) {
                    ChannelResultCallbacks(result, scope, viewModel)
                }
            }
            result is BaseResult.SuccessNoData -> { }
        }
    }
}
