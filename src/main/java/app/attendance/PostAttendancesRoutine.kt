/*
 * Posts today's check-in inside the view model's scope and is started when handleEvent sees
 * PostAttendanceObject. The post use case's flow runs AttendanceRefreshCoroutine on start and
 * sends thrown errors through ErrorHandlerAction to showError. It runs AttendanceCompletionAction
 * on completion and gives each result to AttendanceStatusCollector.
 */
package app.attendance

import app.benefits.AttendanceCompletionAction
import app.errors.ErrorHandlerAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.FlowCollector

class PostAttendancesRoutine(
    private val viewModel: AttendanceViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val flow = viewModel.postAttendancesUseCase.invoke(Unit)
        val onError = ShowErrorReference(viewModel, 1)
        val refresh = AttendanceRefreshCoroutine(viewModel, null) as suspend FlowCollector<Nothing>.() -> Unit
        val combined = flow.onStart(refresh)
        val handler = ErrorHandlerAction(onError, null, 14)
        val guarded = combined.catch(handler)
        val message = AttendanceCompletionAction(null, viewModel, 3)
        // onCompletion runs whether the flow ends normally, fails or is cancelled.
        val flowWithMessage = guarded.onCompletion(message)
        val collector = AttendanceStatusCollector(onError, viewModel)
        flowWithMessage.collect(collector)
    }
}
