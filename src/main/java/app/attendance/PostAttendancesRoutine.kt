package app.attendance

import app.benefits.AttendanceCompletionAction
import app.errors.ErrorHandlerAction
import kotlinx.coroutines.CoroutineScope

class PostAttendancesRoutine(
    private val viewModel: AttendanceViewModel
) : suspend (CoroutineScope) -> Unit {

    /**
     * The structure mirrors loading, but errors use kind 1, and a completion action sends a
     * message before the statuses are collected.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val flow = viewModel.postAttendancesUseCase.Q(Unit)
        val onError = ShowErrorReference(viewModel, 1)
        val refresh = AttendanceRefreshCoroutine(viewModel)
        val combined = oz.v_2(refresh, flow)
        val handler = ErrorHandlerAction(onError, null, 14)
        val guarded = oz.x_2(combined, handler)
        // This stage sits after the error guard, so it runs once the guarded flow finishes.
        val message = AttendanceCompletionAction(null, viewModel, 3)
        val flowWithMessage = oz.t_2(guarded, message)
        val collector = AttendanceStatusCollector(onError, viewModel)
        flowWithMessage.collect(collector)
    }
}
