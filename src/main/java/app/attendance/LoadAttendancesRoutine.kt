/*
 * Loads the week inside the view model's scope. The attendance list use case's flow runs
 * ReloadAttendanceCoroutine on start and routes thrown errors through ErrorHandlerAction to
 * showError. It then runs a completion action and hands each result to AttendanceResultCollector,
 * which receives the same error callback.
 */
package app.attendance

import app.common.CommonFlowAction as FlowCompletionAction
import app.errors.ErrorHandlerAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.FlowCollector

class LoadAttendancesRoutine(
    private val viewModel: AttendanceViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val flow = viewModel.getWeeklyAttendancesUseCase.invoke(Unit)
        val onError = ShowErrorReference(viewModel, 0)
        val reload = ReloadAttendanceCoroutine(viewModel, null) as suspend FlowCollector<Nothing>.() -> Unit
        val combined = flow.onStart(reload)
        val handler = ErrorHandlerAction(onError, null, 13)
        // catch only sees failures upstream of it, not those thrown inside the collector.
        val guarded = combined.catch(handler)
        val completion = FlowCompletionAction(25, null)
        val completed = guarded.onCompletion(completion)
        val collector = AttendanceResultCollector(onError, viewModel)
        completed.collect(collector)
    }
}
