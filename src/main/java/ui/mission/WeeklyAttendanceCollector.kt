package ui.mission

import io.ixteto.core.data.model.BaseResult
import kotlinx.coroutines.flow.FlowCollector

/**
 * The weekly attendances' results (the mission loader's collector): a success becomes the first
 * mission's data, a failure goes to the screen's error handler.
 */
class CreatorsAction(
    private val onError: (Throwable) -> Unit,
    private val viewModel: WeeklyStatsViewModel,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (value) {
            is BaseResult.Success<*> -> AttendanceMapper(value, viewModel).map()
            is BaseResult.Failure<*> -> onError(value.exception)
            else -> {}
        }
    }
}
