package app.attendance

import app.common.FlowCompletionAction
import app.errors.ErrorHandlerAction
import kotlinx.coroutines.CoroutineScope

class LoadAttendancesRoutine(
    private val viewModel: AttendanceViewModel
) : suspend (CoroutineScope) -> Unit {

    /**
     * Steps run in order: the reload step first, then error handling, then completion handling,
     * and finally collection, which suspends until the flow ends.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val flow = viewModel.getWeeklyAttendancesUseCase.p(Unit)
        // The same error callback serves both the error handler and the collector.
        val onError = ShowErrorReference(viewModel, 0)
        val reload = ReloadAttendanceCoroutine(viewModel)
        val combined = oz.v_2(reload, flow)
        val handler = ErrorHandlerAction(onError, null, 13)
        val guarded = oz.x_2(combined, handler)
        val completion = FlowCompletionAction(25, null)
        val completed = oz.t_2(guarded, completion)
        val collector = AttendanceResultCollector(onError, viewModel)
        completed.collect(collector)
    }
}
